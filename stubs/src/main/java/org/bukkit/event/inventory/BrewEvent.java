/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.inventory.BrewerInventory;

/**
 * Declares no getHandlers or static getHandlerList, which every Bukkit event class provides.
 */
public class BrewEvent extends BlockEvent implements Cancellable {
    private final BrewerInventory contents;
    private boolean cancelled;

    public BrewEvent(Block block, BrewerInventory contents) {
        super(block);
        this.contents = contents;
    }

    public BrewerInventory getContents() {
        return contents;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
