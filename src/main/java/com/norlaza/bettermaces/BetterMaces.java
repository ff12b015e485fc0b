/*
 * Plugin entry point: on enable it registers the mace event listener and the givemace command
 * executor, then logs a startup line; on disable it only logs.
 */
package com.norlaza.bettermaces;

import org.bukkit.plugin.java.JavaPlugin;

public class BetterMaces extends JavaPlugin {

    @Override
    public void onEnable() {
        // Register Events and Commands
        getServer().getPluginManager().registerEvents(new MaceListener(), this);
        getCommand("givemace").setExecutor(new MaceCommand());
        
        getLogger().info("\u252c\u00bab[BetterMaces] \u252c\u00baaJava Edition Enabled Successfully!");
    }

    @Override
    public void onDisable() {
        getLogger().info("\u252c\u00bab[BetterMaces] \u252c\u00bacShutting down...");
    }
}
