/** Stand-in for a Bukkit server's run: loads DorvoraLogger, lets a player act, disables it. */
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {

    public static void main(String[] args) throws Exception {
        PluginManager manager = new Server().getPluginManager();
        JavaPlugin plugin = manager.loadPlugin();
        Player steve = new Player("Steve", new Location(new World("world"), 10, 64, -5));
        manager.callEvent(new PlayerBucketEmptyEvent(steve, Material.LAVA_BUCKET));
        manager.callEvent(new PlayerQuitEvent(steve));
        manager.disablePlugin(plugin);
    }
}
