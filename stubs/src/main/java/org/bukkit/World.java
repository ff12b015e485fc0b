// Stand-in for the Bukkit API (not served here).
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() { return entities; }
    public void strikeLightningEffect(Location location) { System.out.println("Lightning effect at " + location); }

    /**
     * Volume and pitch are ignored; only a line is printed.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("Sound " + sound + " at " + location);
    }
}
