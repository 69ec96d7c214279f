/*
 * Controls and logs an entity getting into a vehicle. The recorder's task cancels the entry when
 * .cancelled is set, and otherwise applies the vehicle-name filter. Only after that does it format
 * the entering entity, world, block coordinates, vehicle name and cancelled state, sending the
 * text to record and to trigger as .record and .log allow.
 */
package me.wang.omnitrack.events.vehicle;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VehicleEnterEvent implements Listener {

    private final String identity = "VehicleEnterEvent";

    @EventHandler
    public void VehicleEvent(org.bukkit.event.vehicle.VehicleEnterEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(()->{
            if(OmniTrack.events.getBoolean(identity+".cancelled")){
                e.setCancelled(true);
            }else{
                // The filter checks the vehicle's name, not the entering entity's. In whitelist
                // mode unlisted vehicles refuse entry; otherwise listed ones do.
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
            // Coordinates come from getBlockX/Y/Z, which floor, so x = -0.5 is logged as -1.
            Location location = e.getVehicle().getLocation();
            String content = String.format("实体%s进入了位于%s世界的%s,%s,%s 载具%s(是否取消:%s)",e.getEntered().getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.getVehicle().getName(),e.isCancelled());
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
