/*
 * Controls and logs damage dealt to vehicles by an entity. Events without an attacker are dropped
 * at once. Otherwise the recorder's task cancels by config or by a vehicle-name filter. It then
 * formats the world, block coordinates, vehicle and attacker names and the cancelled state, and
 * passes the text to record and to trigger, as the .record and .log flags allow.
 */
package me.wang.omnitrack.events.vehicle;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VehicleDamageEvent implements Listener {

    private final String identity = "VehicleDamageEvent";

    @EventHandler
    public void VehicleEvent(org.bukkit.event.vehicle.VehicleDamageEvent e) {
        // The attacker's name goes into the message, so damage with no attacking entity is neither
        // filtered nor recorded.
        if (e.getAttacker() == null){
            return;
        }
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(()->{
            if(OmniTrack.events.getBoolean(identity+".cancelled")){
                e.setCancelled(true);
            }else{
                // With whitelist true, names absent from the list are cancelled; with false, names
                // present are cancelled. An empty list with whitelist true cancels damage to every
                // vehicle.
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
            String content = String.format("位于%s世界的%s,%s,%s 载具%s被实体%s伤害(是否取消:%s)",location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.getVehicle().getName(),e.getAttacker().getName(),e.isCancelled());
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
