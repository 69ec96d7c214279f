/*
 * Reports a vehicle striking a block without altering the event. The task handed to the recorder
 * formats the block type, world, block coordinates and vehicle name, then passes that text to
 * record and to trigger, as the identity's .record and .log flags allow.
 */
package me.wang.omnitrack.events.vehicle;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VehicleBlockCollisionEvent implements Listener {

    private final String identity = "VehicleBlockCollisionEvent";

    @EventHandler
    public void VehicleEvent(org.bukkit.event.vehicle.VehicleBlockCollisionEvent e) {
        // The block is read inside the task, so a null block ends handling here, before any
        // recorder exists.
        if (e.getBlock() == null) {
            return;
        }
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(()->{
            Block block = e.getBlock();
            Location location = block.getLocation();
            String content = String.format("方块 %s位于%s世界的%s,%s,%s 被载具%s撞击",block.getType().name(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.getVehicle().getName());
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
