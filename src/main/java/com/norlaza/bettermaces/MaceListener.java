/*
 * Gives the named maces their hit abilities, relabels the death message of a player whose last
 * recorded hit came from a mace, and deletes the Void, End and Matrix tiers when they are dropped
 * or on death. Each tier is recognised only by its display name containing one of the
 * bold-prefixed name constants, checked in a fixed order. onMaceHit records in lastMaceKillerType
 * which tier last hit each player, and onDeath reads and removes that entry, so this map is the
 * state the two handlers share. A hit from a non-player, or from a player not holding a named
 * mace, clears the victim's entry.
 */
package com.norlaza.bettermaces;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class MaceListener implements Listener {

    /**
     * These are name fragments matched with contains. Each starts with the bold code, following
     * the way the givemace command builds its names.
     */
    private static final String BASTION_MACE = ChatColor.BOLD + "Bastion Mace";
    private static final String WITHER_MACE = ChatColor.BOLD + "Wither Mace";
    private static final String END_MACE = ChatColor.BOLD + "End Mace";
    private static final String VOID_MACE = ChatColor.BOLD + " VOID MACE";
    private static final String MATRIX_MACE = ChatColor.BOLD + "\u00df\u2524\u00ec\u00df\u2524\u00c7\u00df\u2524\u00a2\u2569\u00c7\u2554\u00acx";

    /**
     * Maps a victim player's UUID to the tier name of the mace that last hit them. An entry stays
     * until that player dies or takes a non-mace hit from an entity.
     */
    private final HashMap<UUID, String> lastMaceKillerType = new HashMap<>();

    @EventHandler
    public void onMaceHit(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player attacker)) { lastMaceKillerType.remove(event.getEntity().getUniqueId()); return; }

        ItemStack item = attacker.getInventory().getItemInMainHand();
        if (item.getType() != Material.MACE || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) { lastMaceKillerType.remove(event.getEntity().getUniqueId()); return; }

        // The cooldown is per material, so one tier's cooldown blocks every mace the attacker
        // holds. During it the hit keeps vanilla damage and no abilities, and the victim's
        // recorded tier is left unchanged.
        if (attacker.hasCooldown(item.getType())) return;

        String name = item.getItemMeta().getDisplayName();
        Entity victim = event.getEntity();
        double damageMultiplier = 1.0;
        int cooldownTicks = 0;

        // Only players are recorded, since only the player death handler reads the map. A named
        // mace that matches no constant records nothing.
        if (victim instanceof Player victimPlayer) {
            if (name.contains(BASTION_MACE)) lastMaceKillerType.put(victimPlayer.getUniqueId(), "Bastion");
            else if (name.contains(WITHER_MACE)) lastMaceKillerType.put(victimPlayer.getUniqueId(), "Wither");
            else if (name.contains(END_MACE)) lastMaceKillerType.put(victimPlayer.getUniqueId(), "End");
            else if (name.contains(VOID_MACE)) lastMaceKillerType.put(victimPlayer.getUniqueId(), "Void");
            else if (name.contains(MATRIX_MACE)) lastMaceKillerType.put(victimPlayer.getUniqueId(), "Matrix");
        }

        // The first matching constant wins, so a name containing two fragments gets the earlier
        // tier.
        if (name.contains(BASTION_MACE)) {
            damageMultiplier = 1.5;
            cooldownTicks = 60;
            // For the Bastion tier, 3 seconds of fire is 60 ticks, and slowness at amplifier 2
            // lasts 4 seconds, which is 80 ticks.
            applyEffects(victim, 3, PotionEffectType.SLOWNESS, 2, 4);

        } else if (name.contains(WITHER_MACE)) {
            damageMultiplier = 10.0;
            cooldownTicks = 100;
            applyEffects(victim, 8, PotionEffectType.WITHER, 2, 6);

        } else if (name.contains(END_MACE)) {
            damageMultiplier = 25.0;
            cooldownTicks = 160;
            // Launches the victim upward, and levitation then keeps it rising for 1 second.
            victim.setVelocity(new Vector(0, 1.2, 0));
            applyEffects(victim, 15, PotionEffectType.LEVITATION, 5, 1);

        } else if (name.contains(VOID_MACE)) {
            damageMultiplier = 50.0;
            cooldownTicks = 240;
            handleVoidMace(victim, attacker);

        } else if (name.contains(MATRIX_MACE)) { 
            damageMultiplier = 100.0;
            cooldownTicks = 400;
            // solar flare 25 lightning macro
            Location vicLoc = victim.getLocation();
            // Effect-only lightning deals no damage, and all 25 strikes land on the same spot.
            for (int i = 0; i < 25; i++) {
                vicLoc.getWorld().strikeLightningEffect(vicLoc);
            }
            applyMatrixBadEffects(victim);
        }

        // Every matched tier sets a multiplier above 1, so this skips only unmatched names, whose
        // hits stay vanilla and start no cooldown. For example, a Wither Mace hit of 6 damage
        // becomes 60, and the mace is then locked for 100 ticks.
        if (damageMultiplier > 1.0) {
            event.setDamage(event.getDamage() * damageMultiplier);
            // Matrix skips this single strike because it already struck 25 times above.
            if (!name.contains(MATRIX_MACE)) {
                victim.getWorld().strikeLightningEffect(victim.getLocation());
            }
            attacker.setCooldown(item.getType(), cooldownTicks);
        }
    }

    /**
     * Converts seconds to ticks at 20 per second. Fire applies to any entity, but potion effects
     * apply only to living ones.
     */
    private void applyEffects(Entity victim, int fireSeconds, PotionEffectType effect, int amp, int durationSec) {
        victim.setFireTicks(fireSeconds * 20);
        if (victim instanceof LivingEntity living) {
            living.addPotionEffect(new PotionEffect(effect, durationSec * 20, amp));
        }
    }

    private void applyMatrixBadEffects(Entity victim) {
        // 2400 ticks is two minutes of fire, and each listed effect is then added at amplifier 50
        // for the same 2400 ticks.
        victim.setFireTicks(2400);
        if (victim instanceof LivingEntity living) {
            PotionEffectType[] badEffects = {
                PotionEffectType.SLOWNESS, PotionEffectType.MINING_FATIGUE, PotionEffectType.INSTANT_DAMAGE,
                PotionEffectType.NAUSEA, PotionEffectType.BLINDNESS, PotionEffectType.HUNGER,
                PotionEffectType.WEAKNESS, PotionEffectType.POISON, PotionEffectType.WITHER,
                PotionEffectType.LEVITATION, PotionEffectType.UNLUCK, PotionEffectType.BAD_OMEN,
                PotionEffectType.DARKNESS, PotionEffectType.WIND_CHARGED, PotionEffectType.WEAVING,
                PotionEffectType.OOZING, PotionEffectType.INFESTED
            };
            for (PotionEffectType type : badEffects) {
                living.addPotionEffect(new PotionEffect(type, 2400, 50));
            }
        }
    }

    private void handleVoidMace(Entity victim, Player attacker) {
        victim.setFireTicks(600);
        victim.getWorld().playSound(victim.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 2f, 0.5f);
        // Pulls every living entity within 10 blocks on each axis onto the victim's location,
        // skipping the victim and the attacker; non-living entities stay put.
        for (Entity nearby : victim.getNearbyEntities(10, 10, 10)) {
            if (nearby != victim && nearby != attacker && nearby instanceof LivingEntity) {
                nearby.teleport(victim.getLocation());
            }
        }
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player victim = event.getEntity();
        UUID victimUUID = victim.getUniqueId();

        // The remove call both reads and clears the entry, so the relabel happens once per
        // recorded hit; the switch covers all five names the hit handler stores.
        if (lastMaceKillerType.containsKey(victimUUID)) {
            String maceType = lastMaceKillerType.remove(victimUUID);
            String victimName = victim.getName();

            switch (maceType) {
                case "Void":
                    event.setDeathMessage("\u252c\u00bad" + victimName + " \u252c\u00ba7Got \u252c\u00ba5Voided \u252c\u00ba7to death.");
                    break;
                case "End":
                    event.setDeathMessage("\u252c\u00bad" + victimName + " \u252c\u00ba7Got \u252c\u00babGlitched \u252c\u00ba7to death.");
                    break;
                case "Bastion":
                    event.setDeathMessage("\u252c\u00bad" + victimName + " \u252c\u00ba7Got \u252c\u00bacAssassinated \u252c\u00ba7to death.");
                    break;
                case "Matrix":
                    event.setDeathMessage("\u252c\u00ba0[\u252c\u00bak\u252c\u00baaXX\u252c\u00bar\u252c\u00ba0] \u252c\u00baa" + victimName + "'s death got corrupted.");
                    break;
                case "Wither":
                    event.setDeathMessage("\u252c\u00ba8" + victimName + "'s Soul was taken away.");
                    break;
            }
        }

        // Void, End and Matrix maces are stripped from the drops whether or not a mace caused the
        // death, while Bastion and Wither maces still drop.
        event.getDrops().removeIf(item -> 
            item.hasItemMeta() && item.getItemMeta().hasDisplayName() && 
            (item.getItemMeta().getDisplayName().contains(VOID_MACE) || 
             item.getItemMeta().getDisplayName().contains(END_MACE) ||
             item.getItemMeta().getDisplayName().contains(MATRIX_MACE))
        );
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {
        ItemStack item = event.getItemDrop().getItemStack();
        if (item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
            String name = item.getItemMeta().getDisplayName();
            if (name.contains(VOID_MACE) || name.contains(END_MACE) || name.contains(MATRIX_MACE)) {
                // Removes the dropped item entity from the world. The event is not cancelled, so
                // the item also leaves the player's inventory.
                event.getItemDrop().remove();
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&5The weapon dissolved into the void..."));
            }
        }
    }
}
