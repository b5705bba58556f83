/** Stand-in for Bukkit's Projectile. */
package org.bukkit.entity;

public record Projectile(EntityType getType, Entity getShooter) implements Entity {
}
