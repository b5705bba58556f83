/** Stand-in for Bukkit's Server, whose console is the logger "Minecraft". */
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public class Server {

    private final PluginManager pluginManager = new PluginManager(this);

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Only logs, unlike Bukkit, which messages permitted users.
     */
    public void broadcast(String message, String permission) {
        Logger.getLogger("Minecraft").info("[" + permission + "] " + message);
    }
}
