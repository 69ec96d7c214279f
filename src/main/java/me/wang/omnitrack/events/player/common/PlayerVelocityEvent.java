/*
 * Reports each change to a player's velocity with the world, block position and the event's
 * cancelled state, and passes the message to an EventRecorder that stores and/or logs it according
 * to the identity-keyed settings.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerVelocityEvent implements Listener {
    private final String identity = "PlayerVelocityEvent";
    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerVelocityEvent e){
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            Location location = e.getPlayer().getLocation();
            // The cancelled state is only read here, never changed, so it shows whatever the event
            // already carries.
            String res = String.format("玩家 %s位于世界%s %s,%s,%s 移动速度改变(是否取消:%s)",e.getPlayer().getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.isCancelled());
            if (OmniTrack.events.getBoolean(identity+".record")){
                recorder.record(res,e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(res);
            }
        });
    }
}
