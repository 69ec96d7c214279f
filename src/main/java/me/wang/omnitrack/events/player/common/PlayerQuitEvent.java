/*
 * Reports each player leaving the game with the world and block position they are at, and sends
 * the message to an EventRecorder whose record and log outputs are switched by
 * "PlayerQuitEvent.record" and "PlayerQuitEvent.log".
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerQuitEvent implements Listener {
    private final String identity = "PlayerQuitEvent";
    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerQuitEvent e){
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            Location location = e.getPlayer().getLocation();
            String res = String.format("玩家 %s位于世界%s %s,%s,%s离开了游戏",e.getPlayer().getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ());
            if (OmniTrack.events.getBoolean(identity+".record")){
                // A quit event is not cancellable, so the flag passed to record is fixed at false.
                recorder.record(res,false);
            }
            if (OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(res);
            }
        });
    }
}
