/*
 * Logs each egg throw by a player with the world, block coordinates and whether the egg will
 * hatch. It never cancels or filters; only the record and log switches are read from
 * OmniTrack.events under this listener's identity.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerEggThrowEvent implements Listener {
    private final String identity = "PlayerEggThrowEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerEggThrowEvent e){
        EventRecorder er = new EventRecorder(identity,e);
        er.runnable(()->{
            Location location = e.getPlayer().getLocation();

            String message = String.format("玩家 %s位于世界%s %s,%s,%s丢出鸡蛋(是否孵化:%s)",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.isHatching()
            );

            // Nothing cancels the throw, so it is stored as not cancelled; hatching is in the message.
            if(OmniTrack.events.getBoolean(identity+".record"))
                er.record(message,false);
            // Record and log are independent, so one throw may go to either, both or neither.
            if(OmniTrack.events.getBoolean(identity+".log"))
                er.trigger(message);
        });
    }
}
