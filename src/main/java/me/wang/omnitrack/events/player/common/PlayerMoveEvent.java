/*
 * Reports each player move from the starting block to the destination block, with the event's
 * cancelled state, and passes the message to an EventRecorder that stores and/or logs it according
 * to two boolean settings keyed by the identity string.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerMoveEvent implements Listener {
    private final String identity = "PlayerMoveEvent";
    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerMoveEvent e){
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            Location location = e.getFrom();
            Location to = e.getTo();
            // Both endpoints are reduced to block coordinates, so a move from x 10.2 to x 10.9
            // reports 10 on both sides.
            String res = String.format("玩家 %s位于世界%s %s,%s,%s移动到了世界%s %s,%s,%s(是否取消:%s)",e.getPlayer().getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),to.getWorld().getName(),to.getBlockX(),to.getBlockY(),to.getBlockZ(),e.isCancelled());
            if (OmniTrack.events.getBoolean(identity+".record")){
                recorder.record(res,e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(res);
            }
        });
    }
}
