/*
 * Logs a player's game mode switch with the world, block coordinates, the new mode's name and the
 * event's cancelled flag, without ever cancelling the switch itself.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerGameModeChangeEvent implements Listener {
    private final String identity = "PlayerGameModeChangeEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerGameModeChangeEvent e){
        EventRecorder er = new EventRecorder(identity,e);
        er.runnable(()->{
            Location location = e.getPlayer().getLocation();

            String message = String.format("玩家 %s位于世界%s %s,%s,%s将游戏模式切换成%s(是否取消:%s)",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.getNewGameMode().name(),
                    e.isCancelled()
            );

            // The stored cancelled value is whatever the event carries, since this handler never
            // sets it. Record and log are toggled separately under the identity key.
            if(OmniTrack.events.getBoolean(identity+".record"))
                er.record(message,e.isCancelled());
            if(OmniTrack.events.getBoolean(identity+".log"))
                er.trigger(message);
        });
    }
}
