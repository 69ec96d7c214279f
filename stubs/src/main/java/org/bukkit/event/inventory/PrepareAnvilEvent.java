/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.inventory;

import org.bukkit.inventory.AnvilInventory;

public class PrepareAnvilEvent extends InventoryEvent {
    public PrepareAnvilEvent(AnvilInventory inventory) {
        super(inventory);
    }

    @Override
    public AnvilInventory getInventory() {
        return (AnvilInventory) inventory;
    }
}
