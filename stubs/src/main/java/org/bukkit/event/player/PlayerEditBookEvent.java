/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.meta.BookMeta;

/**
 * getNewBookMeta here returns the stored meta object itself, whereas Bukkit returns a clone.
 */
public class PlayerEditBookEvent extends PlayerEvent implements Cancellable {
    private final BookMeta newBookMeta;
    private boolean cancelled;

    public PlayerEditBookEvent(Player player, BookMeta newBookMeta) {
        super(player);
        this.newBookMeta = newBookMeta;
    }

    public BookMeta getNewBookMeta() {
        return newBookMeta;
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
