/*
 * Controls and logs an entity leaving a vehicle. The recorder's task cancels the exit when
 * .cancelled is set, and otherwise applies the vehicle-name filter. It then formats the exiting
 * entity, world, block coordinates, vehicle name and final cancelled state, and passes the text to
 * record and to trigger, as the .record and .log flags allow.
 */
package me.wang.omnitrack.events.vehicle;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VehicleExitEvent implements Listener {

    private final String identity = "VehicleExitEvent";

    @EventHandler
    public void VehicleEvent(org.bukkit.event.vehicle.VehicleExitEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(()->{
            if(OmniTrack.events.getBoolean(identity+".cancelled")){
                e.setCancelled(true);
            }else{
                // For example, with the filter enabled, whitelist false and list [Boat], an entity
                // leaving a vehicle named Boat is cancelled, while leaving any other vehicle is
                // not.
                if(OmniTrack.events.getBoolean(identity+".filter.enable")){
                    List<String> list = OmniTrack.events.getStringList(identity+".filter.list");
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
            // Formatted after the cancellation steps, so the cancelled field in the text matches
            // what record receives.
            Location location = e.getVehicle().getLocation();
            String content = String.format("实体%s退出了位于%s世界的%s,%s,%s 载具%s(是否取消:%s)",e.getExited().getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.getVehicle().getName(),e.isCancelled());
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
