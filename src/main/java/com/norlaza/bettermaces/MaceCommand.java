/*
 * Handles the givemace command by building a named, lore-tagged, heavily enchanted mace of one of
 * five tiers and adding it to an online player's inventory. The arguments are checked first. Then
 * the tier's display name is written to the item meta, the enchantments are added to the stack,
 * and finally lore is written on a freshly fetched meta. The display names set here are what the
 * listener later matches by substring to choose each tier's hit behaviour, so changing a name here
 * changes which abilities, if any, the item gets.
 */
package com.norlaza.bettermaces;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MaceCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        
        // Only the first two arguments are read, and any extras are ignored. Returning true on
        // every path keeps Bukkit from also printing the command's configured usage.
        if (args.length < 2) {
            sender.sendMessage(ChatColor.RED + "Usage: /givemace <player> <Bastion|Wither|End|Void|Matrix>");
            return true;
        }

        // Yields null when no matching player is online, which ends the command with an error
        // message and gives nothing.
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            sender.sendMessage(ChatColor.RED + "Player not found!");
            return true;
        }

        // Lowercased so the tier name is case-insensitive; for example, VOID and Void both select
        // the void case.
        String type = args[1].toLowerCase();
        ItemStack mace = new ItemStack(Material.MACE);
        ItemMeta meta = mace.getItemMeta();
        if (meta == null) return true;
        List<String> lore = new ArrayList<>();

        switch (type) {
            case "bastion":
                meta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Bastion Mace");
                lore.add(ChatColor.GRAY + "Forged in the Bastion Pits.");
                // The meta is written back before enchanting so the display name is on the stack;
                // applyEnchants works on the stack itself, not on this meta object.
                mace.setItemMeta(meta);
                applyEnchants(mace, 6, 6, 6, 6, false);
                break;

            case "wither":
                meta.setDisplayName(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Wither Mace");
                lore.add(ChatColor.GRAY + "Forged from a Wither's Heart.");
                mace.setItemMeta(meta);
                applyEnchants(mace, 8, 8, 8, 8, false);
                break;

            case "end":
                meta.setDisplayName(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "End Mace");
                lore.add(ChatColor.LIGHT_PURPLE + "The Reality Breaker");
                lore.add(ChatColor.GRAY + "(Vanishes on drop)");
                mace.setItemMeta(meta);
                applyEnchants(mace, 10, 10, 10, 10, true);
                break;

            case "void":
                // The & codes are translated to section-sign codes, so the resulting name contains
                // the bold " VOID MACE" text that the listener looks for.
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5&k|&d&l VOID MACE &5&k|"));
                lore.add(ChatColor.GRAY + "The weapon that shouldn't exist.");
                lore.add("");
                lore.add(ChatColor.YELLOW + "Special Abilities:");
                lore.add(ChatColor.LIGHT_PURPLE + "\u0393\u00fb\u2562 Reality Collapse: 50x Damage + Lightning");
                lore.add(ChatColor.LIGHT_PURPLE + "\u0393\u00fb\u2562 Black Hole: Sucks nearby enemies in");
                mace.setItemMeta(meta);
                applyEnchants(mace, 50, 50, 50, 50, false);
                break;

            case "matrix":
                // Cool "Simulation" names using symbols
                meta.setDisplayName(ChatColor.BLACK + "" + ChatColor.BOLD + "\u00df\u2524\u00ec\u00df\u2524\u00c7\u00df\u2524\u00a2\u2569\u00c7\u2554\u00acx " + ChatColor.WHITE + "" + ChatColor.BOLD + "\u00df\u2524\u00ec\u00df\u2524\u00c7\u00df\u2524\u00e4\u00df\u2524\u00e7");
                lore.add(ChatColor.DARK_GRAY + "A weapon forged inside a corrupted simulation.");
                lore.add("");
                lore.add(ChatColor.RED + "Special Abilities:");
                lore.add(ChatColor.GREEN + "\u0393\u00fb\u2562 System Overload: 100x Damage");
                lore.add(ChatColor.GREEN + "\u0393\u00fb\u2562 Solar Flare: Strikes 25 lightnings at once");
                lore.add(ChatColor.GREEN + "\u0393\u00fb\u2562 Fatal Exception: Instantly inflicts every bad effect (Lvl 50)");
                lore.add(ChatColor.GRAY + "(Vanishes on drop)");
                mace.setItemMeta(meta);
                applyEnchants(mace, 100, 100, 100, 100, true);
                break;

            default:
                sender.sendMessage(ChatColor.RED + "Unknown mace type!");
                return true;
        }

        // Lore is set on a meta fetched after the enchantments were added, so the meta written
        // back already includes those enchantments.
        ItemMeta finalMeta = mace.getItemMeta();
        finalMeta.setLore(lore);
        mace.setItemMeta(finalMeta);

        target.getInventory().addItem(mace);
        // Capitalizes the first letter for the message, so matrix becomes Matrix; type is never
        // empty here because it matched a case.
        String outputName = type.substring(0, 1).toUpperCase() + type.substring(1);
        sender.sendMessage(ChatColor.AQUA + "[BetterMaces] " + ChatColor.GREEN + "Forged " + ChatColor.GOLD + outputName + " Mace" + ChatColor.GREEN + " for " + target.getName() + "!");
        return true;
    }

    /**
     * Adds the four combat enchantments at the given levels and, when vanish is set, adds curse of
     * vanishing at level 1. The unsafe variant accepts levels such as 100 that exceed the normal
     * maximums.
     */
    private void applyEnchants(ItemStack item, int sharp, int smite, int wind, int unbreaking, boolean vanish) {
        item.addUnsafeEnchantment(Enchantment.SHARPNESS, sharp);
        item.addUnsafeEnchantment(Enchantment.SMITE, smite);
        item.addUnsafeEnchantment(Enchantment.WIND_BURST, wind);
        item.addUnsafeEnchantment(Enchantment.UNBREAKING, unbreaking);
        if (vanish) item.addUnsafeEnchantment(Enchantment.VANISHING_CURSE, 1);
    }
}
