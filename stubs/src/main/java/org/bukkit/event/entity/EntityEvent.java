/** Stand-in for Bukkit's EntityEvent. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

public interface EntityEvent extends Event {
    Entity getEntity();

    default EntityType getEntityType() {
        return getEntity().getType();
    }
}
