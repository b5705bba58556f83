/** Stand-in for Bukkit's PlayerBucketEmptyEvent. */
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Lacks Bukkit's clicked block and face.
 */
public record PlayerBucketEmptyEvent(Player getPlayer, Material getBucket) implements Event {
}
