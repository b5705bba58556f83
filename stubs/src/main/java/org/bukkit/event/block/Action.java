/** Stand-in for Bukkit's Action. */
package org.bukkit.event.block;

public enum Action {
    PHYSICAL, LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
