/*
 * Controls and logs the destruction of vehicles by an entity. Events without an attacker end
 * immediately. Otherwise the recorder's task applies the .cancelled flag or the vehicle-name
 * filter. Only after that does it format the world, block coordinates, vehicle and attacker names
 * and the cancelled state, and send the text to record and to trigger, as .record and .log allow.
 */
package me.wang.omnitrack.events.vehicle;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VehicleDestroyEvent implements Listener {

    private final String identity = "VehicleDestroyEvent";

    @EventHandler
    public void VehicleEvent(org.bukkit.event.vehicle.VehicleDestroyEvent e) {
        // The attacker's name is formatted into the message, so destruction with no attacking
        // entity is skipped entirely and never cancelled here.
        if (e.getAttacker() == null){
            return;
        }
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(()->{
            if(OmniTrack.events.getBoolean(identity+".cancelled")){
                e.setCancelled(true);
            }else{
                // For example, list [Minecart] with whitelist false cancels destroying a vehicle
                // named Minecart but lets a Boat through.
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
            Location location = e.getVehicle().getLocation();
            String content = String.format("位于%s世界的%s,%s,%s 载具%s被实体%s损毁(是否取消:%s)",location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.getVehicle().getName(),e.getAttacker().getName(),e.isCancelled());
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
