/** Stand-in for Bukkit's EntityDamageEvent. */
package org.bukkit.event.entity;

public interface EntityDamageEvent extends EntityEvent {
    enum DamageCause {
        ENTITY_ATTACK, PROJECTILE
    }
}
