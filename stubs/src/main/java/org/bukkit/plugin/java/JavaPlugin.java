// Stand-in for the Bukkit API (not served here).
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    private Map<String, Object> description;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public void init(Map<String, Object> description) { this.description = description; }

    public Server getServer() { return Bukkit.getServer(); }
    public Logger getLogger() { return Logger.getLogger((String) description.get("name")); }

    public PluginCommand getCommand(String name) {
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        // Matches exact names under commands only; Bukkit lowercases names and also resolves
        // aliases.
        return declared != null && declared.containsKey(name) ? commands.computeIfAbsent(name, n -> new PluginCommand()) : null;
    }

    public void onEnable() {}
    public void onDisable() {}
}
