/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit.potion;

public enum PotionType {
    WATER, POISON, REGEN, SPEED, INSTANT_HEAL, INSTANT_DAMAGE, WEAKNESS, SLOWNESS
}
