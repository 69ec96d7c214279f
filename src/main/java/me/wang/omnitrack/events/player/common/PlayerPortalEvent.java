/*
 * Builds a message for each portal teleport of a player, giving the player's world, block position
 * and the event's cancelled state, then records and/or logs it through an EventRecorder as the
 * identity-keyed settings allow.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerPortalEvent implements Listener {
    private final String identity = "PlayerPortalEvent";
    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerPortalEvent e){
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            // The position is read from the player, not from the event's destination, so it shows
            // where the player stands beside the portal.
            Location location = e.getPlayer().getLocation();
            String res = String.format("玩家 %s位于世界%s %s,%s,%s正在被传送门传送(是否取消:%s)",e.getPlayer().getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.isCancelled());
            if (OmniTrack.events.getBoolean(identity+".record")){
                recorder.record(res,e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(res);
            }
        });
    }
}
