/*
 * Logs a player being kicked, with the world, block coordinates, kick reason, the event's
 * cancelled flag and the broadcast leave message. The handler itself never cancels the kick.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerKickEvent implements Listener {
    private final String identity = "PlayerKickEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerKickEvent e){
        EventRecorder er = new EventRecorder(identity,e);
        er.runnable(()->{
            Location location = e.getPlayer().getLocation();

            String message = String.format("玩家 %s位于世界%s %s,%s,%s被踢出了服务器,原因:%s(是否取消:%s,广播消息:%s)",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.getReason(),
                    e.isCancelled(),
                    e.getLeaveMessage()
            );

            // The stored cancelled flag is the event's own value at this point, as set by other
            // handlers. Record and log switch independently.
            if(OmniTrack.events.getBoolean(identity+".record"))
                er.record(message,e.isCancelled());
            if(OmniTrack.events.getBoolean(identity+".log"))
                er.trigger(message);
        });
    }
}
