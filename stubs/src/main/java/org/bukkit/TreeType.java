/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit;

public enum TreeType {
    TREE, BIG_TREE, REDWOOD, BIRCH, JUNGLE, ACACIA, DARK_OAK, BROWN_MUSHROOM, RED_MUSHROOM
}
