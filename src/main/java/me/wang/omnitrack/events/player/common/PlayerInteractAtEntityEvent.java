/*
 * Logs a player clicking an entity at a point, with the world, block coordinates and cancelled
 * flag. It never cancels, filters or names the clicked entity.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerInteractAtEntityEvent implements Listener {
    private final String identity = "PlayerInteractAtEntityEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerInteractAtEntityEvent e){
        EventRecorder er = new EventRecorder(identity,e);
        er.runnable(()->{
            Location location = e.getPlayer().getLocation();

            String message = String.format("玩家 %s位于世界%s %s,%s,%s点击了实体(是否取消:%s)",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.isCancelled()
            );

            // Only the record and log switches under this identity apply. The stored cancelled
            // flag comes from the event as received.
            if(OmniTrack.events.getBoolean(identity+".record"))
                er.record(message,e.isCancelled());
            if(OmniTrack.events.getBoolean(identity+".log"))
                er.trigger(message);
        });
    }
}
