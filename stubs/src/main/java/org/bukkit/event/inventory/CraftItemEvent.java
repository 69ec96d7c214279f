/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent extends InventoryClickEvent {
    public CraftItemEvent(CraftingInventory inventory, HumanEntity whoClicked, Inventory clickedInventory, ItemStack currentItem) {
        super(inventory, whoClicked, clickedInventory, currentItem);
    }

    @Override
    public CraftingInventory getInventory() {
        return (CraftingInventory) inventory;
    }
}
