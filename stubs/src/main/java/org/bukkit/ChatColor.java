// Stand-in for the Bukkit API (not served here).
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    BLACK('0'), DARK_GRAY('8'), GRAY('7'), RED('c'), GOLD('6'), YELLOW('e'), GREEN('a'), AQUA('b'),
    LIGHT_PURPLE('d'), WHITE('f'), BOLD('l');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }

    public static String translateAlternateColorCodes(char alt, String text) {
        // Bukkit lowercases each code letter; this stub does not.
        return text.replaceAll(Pattern.quote("" + alt) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
