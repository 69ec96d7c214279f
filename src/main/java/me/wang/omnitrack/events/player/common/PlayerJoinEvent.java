/*
 * Logs a player joining, with the world, the block coordinates of the join location and the join
 * message. It has no cancel or filter settings.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerJoinEvent implements Listener {
    private final String identity = "PlayerJoinEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerJoinEvent e){
        EventRecorder er = new EventRecorder(identity,e);
        er.runnable(()->{
            Location location = e.getPlayer().getLocation();

            // String.format prints a null join message as the text null.
            String message = String.format("玩家 %s加入了游戏，位于世界%s %s,%s,%s(加入消息:%s)",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.getJoinMessage()
            );

            // Fixed at false, because this handler never cancels a join.
            if(OmniTrack.events.getBoolean(identity+".record"))
                er.record(message,false);
            if(OmniTrack.events.getBoolean(identity+".log"))
                er.trigger(message);
        });
    }
}
