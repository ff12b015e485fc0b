// Stand-in for the Bukkit API (not served here).
package org.bukkit.util;

public record Vector(double x, double y, double z) {}
