/*
 * Logs a player's experience change with the world, block coordinates and gained amount. It has no
 * cancel or filter settings, only the record and log switches under its identity key.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerExpChangeEvent implements Listener {
    private final String identity = "PlayerExpChangeEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerExpChangeEvent e){
        EventRecorder er = new EventRecorder(identity,e);
        er.runnable(()->{
            Location location = e.getPlayer().getLocation();

            String message = String.format("玩家 %s位于世界%s %s,%s,%s经验改变(获得的经验:%s)",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.getAmount()
            );

            // The cancelled flag is fixed at false because this handler has no cancel path; the
            // amount lives only in the message text.
            if(OmniTrack.events.getBoolean(identity+".record"))
                er.record(message,false);
            if(OmniTrack.events.getBoolean(identity+".log"))
                er.trigger(message);
        });
    }
}
