/*
 * Decides whether a vehicle may be created and logs the outcome. The task handed to the recorder
 * first applies cancellation from config, either outright or through a vehicle-name filter. It
 * then formats a message that includes the final cancelled state and sends it to record and to
 * trigger, as the .record and .log flags allow.
 */
package me.wang.omnitrack.events.vehicle;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VehicleCreateEvent implements Listener {

    private final String identity = "VehicleCreateEvent";

    @EventHandler
    public void VehicleEvent(org.bukkit.event.vehicle.VehicleCreateEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(()->{
            if(OmniTrack.events.getBoolean(identity+".cancelled")){
                e.setCancelled(true);
            }else{
                // In whitelist mode only listed names pass; otherwise listed names are cancelled.
                // For example, with list [Boat] and whitelist true, a vehicle named Minecart is
                // not listed and is cancelled. Only setCancelled(true) is ever called, so an event
                // already cancelled stays cancelled.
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
            // Built after the filter so that the message and the record flag show the final
            // cancelled state.
            Location location = e.getVehicle().getLocation();
            String content = String.format("位于%s世界的%s,%s,%s 载具%s被创建(是否取消:%s)",location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.getVehicle().getName(),e.isCancelled());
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
