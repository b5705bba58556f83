/** Stand-in for Bukkit's Player. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Unlike Bukkit's Player, lacks setDisplayName.
 */
public record Player(String getDisplayName, Location getLocation) implements Entity {

    public EntityType getType() {
        return EntityType.PLAYER;
    }

    public World getWorld() {
        return getLocation.getWorld();
    }
}
