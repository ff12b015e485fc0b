// Stand-in for the Bukkit API (not served here).
package org.bukkit.enchantments;

public enum Enchantment { SHARPNESS, SMITE, WIND_BURST, UNBREAKING, VANISHING_CURSE }
