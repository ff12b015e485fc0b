// Stand-in for the Bukkit API (not served here).
package org.bukkit;

public record Location(World world, double x, double y, double z) {
    public World getWorld() { return world; }

    @Override
    public String toString() { return x + " " + y + " " + z; }
}
