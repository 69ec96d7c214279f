/*
 * Controls and logs a vehicle colliding with an entity. Events lacking a vehicle or an entity end
 * before the task is handed over. Otherwise the recorder's task cancels by config or by the
 * vehicle-name filter. It then formats the world, block coordinates, both names and the cancelled
 * state, and passes the text to record and to trigger, as the .record and .log flags allow.
 */
package me.wang.omnitrack.events.vehicle;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VehicleEntityCollisionEvent implements Listener {

    private final String identity = "VehicleEntityCollisionEvent";

    @EventHandler
    public void VehicleEvent(org.bukkit.event.vehicle.VehicleEntityCollisionEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        // The recorder is already constructed here. The task is not handed to runnable when either
        // side is null, because both names are read inside it.
        if(e.getVehicle() == null || e.getEntity() == null){
            return;
        }
        recorder.runnable(()->{
            if(OmniTrack.events.getBoolean(identity+".cancelled")){
                e.setCancelled(true);
            }else{
                if(OmniTrack.events.getBoolean(identity+".filter.enable")){
                    List<String> list = OmniTrack.events.getStringList(identity+".filter.list");
                    // Only the vehicle's name is matched; the struck entity's name plays no part
                    // in the filter.
                    if(list.contains(e.getVehicle().getName())){
                        if (!OmniTrack.events.getBoolean(identity+".filter.whitelist")){
                            e.setCancelled(true);
                        }
                    }else{
                        if(OmniTrack.events.getBoolean(identity+".filter.whitelist")){
                            e.setCancelled(true);
                        }
                    }
                }
            }
            Location location = e.getVehicle().getLocation();
            String content = String.format("位于%s世界的%s,%s,%s 载具%s撞击了实体%s(是否取消:%s)",location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.getVehicle().getName(),e.getEntity().getName(),e.isCancelled());
            //config
            if(OmniTrack.events.getBoolean(identity+".record")){
                recorder.record(content,e.isCancelled());
            }
            if(OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(content);
            }
        });
    }
}
