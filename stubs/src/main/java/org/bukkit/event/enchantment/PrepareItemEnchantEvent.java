/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.enchantment;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Extends Event rather than Bukkit's InventoryEvent, and gives none of the offered level costs.
 */
public class PrepareItemEnchantEvent extends Event implements Cancellable {
    private final Player enchanter;
    private final Block enchantBlock;
    private final ItemStack item;
    private boolean cancelled;

    public PrepareItemEnchantEvent(Player enchanter, Block enchantBlock, ItemStack item) {
        this.enchanter = enchanter;
        this.enchantBlock = enchantBlock;
        this.item = item;
    }

    public Player getEnchanter() {
        return enchanter;
    }

    public Block getEnchantBlock() {
        return enchantBlock;
    }

    public ItemStack getItem() {
        return item;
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
