/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.world;

import org.bukkit.Location;
import org.bukkit.World;

public class SpawnChangeEvent extends WorldEvent {
    private final Location previousLocation;

    public SpawnChangeEvent(World world, Location previousLocation) {
        super(world);
        this.previousLocation = previousLocation;
    }

    public Location getPreviousLocation() {
        return previousLocation;
    }
}
