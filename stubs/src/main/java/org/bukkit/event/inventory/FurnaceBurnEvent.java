/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps no burn time or burning flag, which Bukkit's event lets listeners read and set.
 */
public class FurnaceBurnEvent extends BlockEvent implements Cancellable {
    private final ItemStack fuel;
    private boolean cancelled;

    public FurnaceBurnEvent(Block block, ItemStack fuel) {
        super(block);
        this.fuel = fuel;
    }

    public ItemStack getFuel() {
        return fuel;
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
