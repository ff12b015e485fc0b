// Stand-in for the Bukkit API (not served here).
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final World world;
    private final PluginManager pluginManager = new PluginManager();

    public Server(World world) { this.world = world; }
    /**
     * Bukkit looks worlds up by name; this stub holds one.
     */
    public World getWorld() { return world; }
    public PluginManager getPluginManager() { return pluginManager; }

    public Player getPlayer(String name) {
        for (Entity e : world.getEntities()) if (e instanceof Player p && p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }
}
