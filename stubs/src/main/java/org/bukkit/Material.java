/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS, DIRT, COBBLESTONE, WOOD, SAPLING, BEDROCK, WATER, LAVA, SAND, GRAVEL, LOG, LEAVES, GLASS,
    NOTE_BLOCK, BED_BLOCK, PISTON_BASE, TNT, OBSIDIAN, FIRE, CHEST, WORKBENCH, FURNACE, SIGN_POST, WALL_SIGN, ICE,
    SNOW, CACTUS, ENCHANTMENT_TABLE, BREWING_STAND, ANVIL, IRON_INGOT, COAL, DIAMOND_SWORD, IRON_SWORD, ARROW,
    FLINT_AND_STEEL, BUCKET, WATER_BUCKET, BOOK, BOOK_AND_QUILL, WRITTEN_BOOK, NETHER_STALK, BLAZE_POWDER, IRON_ORE;

    public static Material getMaterial(String name) {
        try {
            // A null name throws NullPointerException here; Bukkit returns null.
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
