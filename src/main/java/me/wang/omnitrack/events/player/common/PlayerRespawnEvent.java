/*
 * Reports each player respawn with the world and block coordinates of the respawn location and
 * whether it is a bed spawn, then records and/or logs the message through an EventRecorder as the
 * identity-keyed settings allow.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerRespawnEvent implements Listener {
    private final String identity = "PlayerRespawnEvent";
    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerRespawnEvent e){
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            Location location = e.getRespawnLocation();
            String res = String.format("玩家 %s在位于世界%s %s,%s,%s重生(是否在他的床上重生:%s)",e.getPlayer().getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.isBedSpawn());
            if (OmniTrack.events.getBoolean(identity+".record")){
                // Respawns are not cancellable, so the second argument to record here carries the
                // bed-spawn flag instead.
                recorder.record(res,e.isBedSpawn());
            }
            if (OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(res);
            }
        });
    }
}
