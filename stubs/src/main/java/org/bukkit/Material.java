/** Stand-in for Bukkit's Material. */
package org.bukkit;

public enum Material {
    /**
     * Far fewer constants than Bukkit's Material.
     */
    LAVA_BUCKET, WATER_BUCKET, WOOD_PLATE, STONE_PLATE, DETECTOR_RAIL, LEVER, STONE_BUTTON, WOODEN_DOOR, TRAP_DOOR, CHEST, BED_BLOCK, TNT
}
