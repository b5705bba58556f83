/** Stand-in for Bukkit's PlayerChangedWorldEvent. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Lacks Bukkit's getFrom world.
 */
public record PlayerChangedWorldEvent(Player getPlayer) implements Event {
}
