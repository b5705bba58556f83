/** Stand-in for Bukkit's BlockPlaceEvent. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Not cancellable, unlike Bukkit's.
 */
public record BlockPlaceEvent(Block getBlockPlaced, Player getPlayer) implements Event {
}
