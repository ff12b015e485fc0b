// Stand-in for the Bukkit API (not served here).
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<Material, Long> cooldownEnds = new HashMap<>();

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    public String getName() { return name; }
    public PlayerInventory getInventory() { return inventory; }

    @Override
    public void sendMessage(String message) { System.out.println(name + ": " + message); }

    public int getCooldown(Material material) {
        // Cooldowns run on wall-clock time at 50 ms per tick, rounded up, rather than on server
        // ticks.
        return (int) Math.max(0, (cooldownEnds.getOrDefault(material, 0L) - System.currentTimeMillis() + 49) / 50);
    }

    public boolean hasCooldown(Material material) { return getCooldown(material) > 0; }

    public void setCooldown(Material material, int ticks) {
        cooldownEnds.put(material, System.currentTimeMillis() + ticks * 50L);
    }
}
