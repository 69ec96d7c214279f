/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityAirChangeEvent extends EntityEvent implements Cancellable {
    private final int amount;
    private boolean cancelled;

    public EntityAirChangeEvent(Entity entity, int amount) {
        super(entity);
        this.amount = amount;
    }

    /**
     * Fixed here; Bukkit's event has setAmount.
     */
    public int getAmount() {
        return amount;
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
