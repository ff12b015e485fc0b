// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and runs console lines.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ServerConsole {

    public static JavaPlugin start() throws ReflectiveOperationException {
        Bukkit.setServer(new Server(new World()));
        Map<String, Object> description = new Yaml().load(ServerConsole.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(description);
        plugin.onEnable();
        return plugin;
    }

    public static PlayerDeathEvent hit(Player attacker, Player victim, double damage) throws ReflectiveOperationException {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(attacker, victim, damage);
        Bukkit.getServer().getPluginManager().callEvent(event);
        // Damage lands after every listener has run, with no armour, cancellation or
        // invulnerability ticks, all of which a real server weighs in.
        victim.setHealth(Math.max(0, victim.getHealth() - event.getDamage()));
        System.out.println(victim.getName() + " takes " + event.getDamage() + " damage, health " + victim.getHealth());
        if (victim.getHealth() > 0) return null;
        ItemStack[] inventory = victim.getInventory().getContents();
        PlayerDeathEvent death = new PlayerDeathEvent(victim,
                new ArrayList<>(Arrays.stream(inventory).filter(Objects::nonNull).toList()), victim.getName() + " died");
        Bukkit.getServer().getPluginManager().callEvent(death);
        Arrays.fill(inventory, null);
        // The drops are only printed and never spawned, whereas a real server drops each stack
        // left in the death event's list into the world.
        System.out.println(death.getDeathMessage() + "\nDrops: " + death.getDrops());
        return death;
    }

    public static Item drop(Player player) throws ReflectiveOperationException {
        ItemStack[] inventory = player.getInventory().getContents();
        if (inventory[0] == null) {
            System.out.println(player.getName() + " has nothing in hand");
            return null;
        }
        // The stack in slot 0 is dropped at the player's position, whereas a real server drops the
        // held stack and throws it forward.
        Item item = new Item(inventory[0], player.getLocation());
        inventory[0] = null;
        Bukkit.getServer().getPluginManager().callEvent(new PlayerDropItemEvent(player, item));
        System.out.println(item.getWorld().getEntities().contains(item) ? "The item lies in the world" : "The item is gone");
        return item;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        JavaPlugin plugin = start();
        Server server = Bukkit.getServer();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] w = in.nextLine().trim().split("\\s+");
            if (w[0].equals("stop")) break;
            Player p = w.length > 1 ? server.getPlayer(w[1]) : null;
            Player victim = w.length > 2 ? server.getPlayer(w[2]) : null;
            if (w[0].equals("join") && w.length > 1) {
                double[] at = w.length > 4 ? Arrays.stream(w, 2, 5).mapToDouble(Double::parseDouble).toArray() : new double[3];
                new Player(w[1], new Location(server.getWorld(), at[0], at[1], at[2]));
            } else if (w[0].matches("hit|drop|info") && (p == null || victim == null && w[0].equals("hit"))) {
                System.out.println("No such player");
            } else if (w[0].equals("hit")) {
                hit(p, victim, w.length > 3 ? Double.parseDouble(w[3]) : 1);
            } else if (w[0].equals("drop")) {
                drop(p);
            } else if (w[0].equals("info")) {
                System.out.println(p.getName() + " at " + p.getLocation() + ", health " + p.getHealth() + ", fire ticks "
                        + p.getFireTicks() + ", velocity " + p.getVelocity() + ", effects " + p.getActivePotionEffects()
                        + ", cooldown " + p.getCooldown(p.getInventory().getItemInMainHand().getType()) + " ticks");
                for (ItemStack item : p.getInventory().getContents()) if (item != null) System.out.println("  " + item);
            } else if (!w[0].isEmpty()) {
                PluginCommand command = plugin.getCommand(w[0]);
                if (command == null) System.out.println("Unknown command: " + w[0]);
                else command.getExecutor().onCommand(System.out::println, command, w[0], Arrays.copyOfRange(w, 1, w.length));
            }
        }
        plugin.onDisable();
    }
}
