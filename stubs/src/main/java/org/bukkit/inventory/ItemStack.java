/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * No equals, so stacks compare by identity, unlike Bukkit.
 */
public class ItemStack {
    private final Material type;
    private final int amount;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ItemStack{" + type.name() + " x " + amount + "}";
    }
}
