/** Stand-in for Bukkit's EntityDamageByEntityEvent. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * No damage amount, unlike Bukkit's.
 */
public record EntityDamageByEntityEvent(Entity getDamager, Entity getEntity, DamageCause getCause) implements EntityDamageEvent {
}
