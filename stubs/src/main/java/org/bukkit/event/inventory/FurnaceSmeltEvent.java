/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Has no result item, unlike Bukkit, whose event exposes getResult and setResult.
 */
public class FurnaceSmeltEvent extends BlockEvent implements Cancellable {
    private final ItemStack source;
    private boolean cancelled;

    public FurnaceSmeltEvent(Block block, ItemStack source) {
        super(block);
        this.source = source;
    }

    public ItemStack getSource() {
        return source;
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
