/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.entity.LightningStrike;
import org.bukkit.event.Cancellable;

public class LightningStrikeEvent extends WeatherEvent implements Cancellable {
    private final LightningStrike lightning;
    private boolean cancelled;

    public LightningStrikeEvent(World world, LightningStrike lightning) {
        super(world);
        this.lightning = lightning;
    }

    public LightningStrike getLightning() {
        return lightning;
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
