/** Stand-in for Bukkit's EntityDeathEvent. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public record EntityDeathEvent(Entity getEntity) implements EntityEvent {
}
