// Stand-in for the Bukkit API (not served here).
package org.bukkit.potion;

public enum PotionEffectType {
    SLOWNESS, MINING_FATIGUE, INSTANT_DAMAGE, NAUSEA, BLINDNESS, HUNGER, WEAKNESS, POISON, WITHER,
    LEVITATION, UNLUCK, BAD_OMEN, DARKNESS, WIND_CHARGED, WEAVING, OOZING, INFESTED
}
