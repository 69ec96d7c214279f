/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.hanging;

import org.bukkit.entity.Hanging;
import org.bukkit.event.Event;

public abstract class HangingEvent extends Event {
    protected final Hanging hanging;

    protected HangingEvent(Hanging hanging) {
        this.hanging = hanging;
    }

    public Hanging getEntity() {
        return hanging;
    }
}
