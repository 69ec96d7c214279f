/*
 * Logs each vehicle move event as observation only. The recorder's task formats the world, block
 * coordinates and vehicle name, and passes the text to record and to trigger as the .record and
 * .log flags allow, with the cancelled flag fixed at false.
 */
package me.wang.omnitrack.events.vehicle;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VehicleMoveEvent implements Listener {
    private final String identity = "VehicleMoveEvent";

    @EventHandler
    public void VehicleEvent(org.bukkit.event.vehicle.VehicleMoveEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(()->{
            // Uses the vehicle's current location, not the event's from or to positions.
            Location location = e.getVehicle().getLocation();
            String content = String.format("位于%s世界的%s,%s,%s 载具%s正在移动", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), e.getVehicle().getName());
            //config
            if(OmniTrack.events.getBoolean(identity+".record")){
                recorder.record(content,false);
            }
            if(OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(content);
            }
        });
    }
}
