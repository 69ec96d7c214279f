/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.vehicle;

import org.bukkit.entity.Vehicle;

/**
 * Lacks Bukkit's getFrom and getTo.
 */
public class VehicleMoveEvent extends VehicleEvent {
    public VehicleMoveEvent(Vehicle vehicle) {
        super(vehicle);
    }
}
