// Stand-in for the Bukkit API (not served here).
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private int fireTicks;

    public Entity(Location location) {
        this.location = location;
        getWorld().getEntities().add(this);
    }

    public UUID getUniqueId() { return uniqueId; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public void teleport(Location location) { this.location = location; }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public int getFireTicks() { return fireTicks; }
    public void setFireTicks(int fireTicks) { this.fireTicks = fireTicks; }
    public void remove() { getWorld().getEntities().remove(this); }

    /**
     * Compares positions only, while Bukkit widens this entity's bounding box by the given
     * half-sizes, so large entities reach farther there.
     */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return getWorld().getEntities().stream().filter(e -> e != this
                && Math.abs(e.location.x() - location.x()) <= x && Math.abs(e.location.y() - location.y()) <= y
                && Math.abs(e.location.z() - location.z()) <= z).toList();
    }
}
