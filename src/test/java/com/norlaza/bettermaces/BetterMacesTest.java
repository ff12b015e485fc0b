/*
 * Runs the plug-in on the stub server. Each test builds a fresh server and plug-in from plugin.yml
 * and captures standard output in out. Commands reach the registered executor directly through
 * givemace, and ServerConsole.hit and drop fire events at the registered listeners. Tests then
 * check health, inventories and positions, or count printed lines, so where players stand along x
 * matters.
 */
package com.norlaza.bettermaces;

import static org.bukkit.enchantments.Enchantment.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.ServerConsole;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BetterMacesTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private JavaPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        // The stub server and the command sender both print to standard output, which this sends
        // into out.
        System.setOut(new PrintStream(out, true));
        plugin = ServerConsole.start();
    }

    private Player join(String name, double x) {
        return new Player(name, new Location(Bukkit.getServer().getWorld(), x, 0, 0));
    }

    private void givemace(String... args) {
        PluginCommand command = plugin.getCommand("givemace");
        // System.out::println stands in for the CommandSender, so replies land in out with no
        // player name prefix.
        command.getExecutor().onCommand(System.out::println, command, "givemace", args);
    }

    private int printed(String text) {
        // text is a regular expression, and limit -1 keeps trailing empty pieces, so for
        // "xLightningyLightning" the split gives three pieces and the count is two.
        return out.toString().split(text, -1).length - 1;
    }

    @Test
    void enableRegistersCommandAndListener() throws Exception {
        assertInstanceOf(MaceCommand.class, plugin.getCommand("givemace").getExecutor());
        Player a = join("A", 0), b = join("B", 1);
        givemace("A", "Bastion");
        ServerConsole.hit(a, b, 2);
        // Health starts at 20 in the stub, so 17 means a listener raised the hit from 2 to 3
        // damage.
        assertEquals(17, b.getHealth());
    }

    @Test
    void givemaceForgesTheTypeOrAnswersTheError() {
        // This is the live inventory array, so it also shows items given after this line.
        ItemStack[] items = join("A", 0).getInventory().getContents();
        givemace("a", "wither");
        givemace("A", "End");
        assertEquals(Material.MACE, items[0].getType());
        assertEquals(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Wither Mace", items[0].getItemMeta().getDisplayName());
        assertEquals(List.of(ChatColor.GRAY + "Forged from a Wither's Heart."), items[0].getItemMeta().getLore());
        assertEquals(Map.of(SHARPNESS, 8, SMITE, 8, WIND_BURST, 8, UNBREAKING, 8), items[0].getEnchantments());
        assertEquals(1, items[1].getEnchantments().get(VANISHING_CURSE));
        out.reset();
        givemace("A");
        givemace("Z", "Wither");
        givemace("A", "Gold");
        assertEquals(ChatColor.RED + "Usage: /givemace <player> <Bastion|Wither|End|Void|Matrix>\n" + ChatColor.RED
                + "Player not found!\n" + ChatColor.RED + "Unknown mace type!\n", out.toString());
        assertNull(items[2]);
    }

    @Test
    void maceHitAppliesItsAbilitiesOncePerCooldown() throws Exception {
        Player a = join("A", 0), b = join("B", 1), c = join("C", 5), d = join("D", 50);
        givemace("A", "Wither");
        ServerConsole.hit(a, b, 1);
        assertEquals(10, b.getHealth());
        assertEquals(160, b.getFireTicks());
        assertEquals(List.of(new PotionEffect(PotionEffectType.WITHER, 120, 2)), b.getActivePotionEffects());
        assertTrue(a.hasCooldown(Material.MACE));
        ServerConsole.hit(a, b, 1);
        ServerConsole.hit(c, b, 1);
        // A's second hit falls in the cooldown and C holds no mace, so both are expected to deal a
        // plain 1 each: 10 - 2 = 8.
        assertEquals(8, b.getHealth());
        assertEquals(1, printed("Lightning"));

        givemace("C", "Void");
        ServerConsole.hit(c, b, 0);
        assertEquals(b.getLocation(), a.getLocation());
        assertEquals(5, c.getLocation().x());

        givemace("D", "Matrix");
        ServerConsole.hit(d, b, 0);
        assertEquals(2 + 25, printed("Lightning"));
    }

    @Test
    void deathByMaceSetsMessageAndDropsVanishingMaces() throws Exception {
        Player a = join("A", 0), b = join("B", 1);
        givemace("A", "Void");
        for (String type : List.of("Void", "Bastion", "End", "Matrix", "Wither")) givemace("B", type);
        PlayerDeathEvent death = ServerConsole.hit(a, b, 1);
        assertTrue(death.getDeathMessage().contains("B \u252c\u00ba7Got \u252c\u00ba5Voided"));
        // The expected list assumes each name opens with two colour codes of two characters each,
        // as the Wither name does, so substring(4) leaves the plain name.
        assertEquals(List.of("Bastion Mace", "Wither Mace"),
                death.getDrops().stream().map(i -> i.getItemMeta().getDisplayName().substring(4)).toList());
    }

    @Test
    void droppedVanishingMaceDissolves() throws Exception {
        Player a = join("A", 0);
        for (String type : List.of("Void", "End", "Matrix", "Bastion")) {
            givemace("A", type);
            assertEquals(type.equals("Bastion"), a.getWorld().getEntities().contains(ServerConsole.drop(a)), type);
        }
        // Player.sendMessage prefixes lines with "A: ", and the pattern is counted over the whole
        // buffer.
        assertEquals(3, printed("A: .*dissolved into the void"));
    }
}
