/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.AbstractHorse;
import org.bukkit.event.Cancellable;

/**
 * Declares no getHandlers or static getHandlerList, which every Bukkit event class provides.
 */
public class HorseJumpEvent extends EntityEvent implements Cancellable {
    private final float power;
    private boolean cancelled;

    public HorseJumpEvent(AbstractHorse entity, float power) {
        super(entity);
        this.power = power;
    }

    @Override
    public AbstractHorse getEntity() {
        return (AbstractHorse) entity;
    }

    public float getPower() {
        return power;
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
