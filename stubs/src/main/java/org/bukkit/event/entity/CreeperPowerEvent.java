/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Creeper;
import org.bukkit.event.Cancellable;

/**
 * Bukkit's event also returns the striking lightning through getLightning, which this stub does
 * not keep.
 */
public class CreeperPowerEvent extends EntityEvent implements Cancellable {
    private final PowerCause cause;
    private boolean cancelled;

    public CreeperPowerEvent(Creeper entity, PowerCause cause) {
        super(entity);
        this.cause = cause;
    }

    @Override
    public Creeper getEntity() {
        return (Creeper) entity;
    }

    public PowerCause getCause() {
        return cause;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    public enum PowerCause {
        LIGHTNING, SET_ON, SET_OFF
    }
}
