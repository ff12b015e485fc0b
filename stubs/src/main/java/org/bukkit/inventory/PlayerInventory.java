// Stand-in for the Bukkit API (not served here).
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];

    public void addItem(ItemStack item) {
        int free = Arrays.asList(contents).indexOf(null);
        if (free >= 0) contents[free] = item;
    }

    /**
     * Always slot 0, not Bukkit's selected hotbar slot.
     */
    public ItemStack getItemInMainHand() { return contents[0] == null ? new ItemStack(Material.AIR) : contents[0]; }
    public ItemStack[] getContents() { return contents; }
}
