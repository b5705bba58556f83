/** Stand-in for Bukkit's BlockIgniteEvent. */
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public record BlockIgniteEvent(Player getPlayer) implements Event {
}
