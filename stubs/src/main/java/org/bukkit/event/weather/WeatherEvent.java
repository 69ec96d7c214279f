/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public abstract class WeatherEvent extends Event {
    protected final World world;

    protected WeatherEvent(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
