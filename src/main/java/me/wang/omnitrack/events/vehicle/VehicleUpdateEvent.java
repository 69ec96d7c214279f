/*
 * Logs vehicle update events without altering them. The recorder's task formats the world, block
 * coordinates and vehicle name, and passes that text to record and to trigger, as the .record and
 * .log flags allow.
 */
package me.wang.omnitrack.events.vehicle;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VehicleUpdateEvent implements Listener {

    private final String identity = "VehicleUpdateEvent";

    @EventHandler
    public void VehicleEvent(org.bukkit.event.vehicle.VehicleUpdateEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(()->{
            Location location = e.getVehicle().getLocation();
            String content = String.format("位于%s世界的%s,%s,%s 载具%s更新",location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.getVehicle().getName());
            //config
            if(OmniTrack.events.getBoolean(identity+".record")){
                // False because this listener never cancels the event; both config flags are read
                // again on every event.
                recorder.record(content,false);
            }
            if(OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(content);
            }
        });
    }


}
