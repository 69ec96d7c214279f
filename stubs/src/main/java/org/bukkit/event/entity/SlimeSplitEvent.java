/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Slime;
import org.bukkit.event.Cancellable;

public class SlimeSplitEvent extends EntityEvent implements Cancellable {
    private final int count;
    private boolean cancelled;

    public SlimeSplitEvent(Slime entity, int count) {
        super(entity);
        this.count = count;
    }

    @Override
    public Slime getEntity() {
        return (Slime) entity;
    }

    /**
     * Fixed here; Bukkit's event has setCount.
     */
    public int getCount() {
        return count;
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
