/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit.entity;

public interface Player extends HumanEntity {
    boolean hasPermission(String name);
}
