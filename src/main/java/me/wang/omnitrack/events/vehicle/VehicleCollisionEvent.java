package me.wang.omnitrack.events.vehicle;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Logs a vehicle's collisions with entities as observation only. Bukkit's VehicleCollisionEvent
 * is abstract and can't be listened to, so the entity collision is taken. Nothing is cancelled, so
 * the record flag is fixed at false.
 */
public class VehicleCollisionEvent implements Listener {

    private final String identity = "VehicleCollisionEvent";

    @EventHandler
    public void VehicleEvent(org.bukkit.event.vehicle.VehicleEntityCollisionEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(()->{
            // Only this vehicle's location is logged. The other party in the collision is not
            // named.
            Location location = e.getVehicle().getLocation();
            String content = String.format("载具 %s位于%s世界的%s,%s,%s 与另一个载具发生碰撞",e.getVehicle().getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ());
            //config
            if(OmniTrack.events.getBoolean(identity+".record")){
                // Stored as not cancelled because this handler never cancels the event.
                recorder.record(content,false);
            }
            if(OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(content);
            }
        });
    }


}
