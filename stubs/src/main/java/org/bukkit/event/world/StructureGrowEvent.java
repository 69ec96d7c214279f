/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.world;

import org.bukkit.Location;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.event.Cancellable;

/**
 * The world is passed in separately here and may differ from the location's world; Bukkit takes it
 * from location.getWorld().
 */
public class StructureGrowEvent extends WorldEvent implements Cancellable {
    private final Location location;
    private final TreeType species;
    private boolean cancelled;

    public StructureGrowEvent(World world, Location location, TreeType species) {
        super(world);
        this.location = location;
        this.species = species;
    }

    public Location getLocation() {
        return location;
    }

    public TreeType getSpecies() {
        return species;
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
