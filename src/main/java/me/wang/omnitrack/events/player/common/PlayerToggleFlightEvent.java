/*
 * Reports each time a player toggles flight, first cancelling the toggle when
 * "PlayerToggleFlightEvent.cancelled" is on, so the cancelled state in the message and in the
 * record reflects that choice; the message then goes to an EventRecorder to be stored and/or
 * logged under separate settings.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerToggleFlightEvent implements Listener {
    private final String identity = "PlayerToggleFlightEvent";
    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerToggleFlightEvent e){
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity+".cancelled")){
                e.setCancelled(true);
            }
            Player player = e.getPlayer();
            Location location = player.getLocation();
            // Coordinates are block coordinates of the player's position, so an x of -0.5 is
            // reported as -1.
            String res = String.format("玩家 %s位于%s世界的%s,%s,%s 切换飞行状态(是否取消:%s)",player.getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.isCancelled());
            if (OmniTrack.events.getBoolean(identity+".record")){
                recorder.record(res,e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(res);
            }
        });
    }
}
