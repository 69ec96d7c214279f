/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, SKELETON, CREEPER, SLIME, HORSE, PIG, COW, SHEEP, VILLAGER, ENDERMAN, ARROW, SNOWBALL,
    FIREWORK, DROPPED_ITEM, MINECART, BOAT, PAINTING, ITEM_FRAME, LIGHTNING, AREA_EFFECT_CLOUD, PRIMED_TNT
}
