/*
 * Audits fishing actions: it may cancel one by configuration, matching filters against the fishing
 * state. It then records and logs a message with the player, position, cancelled flag and state.
 * Settings come from OmniTrack.events under keys prefixed with this listener's identity.
 */
package me.wang.omnitrack.events.player.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerFishEvent implements Listener {
    private final String identity = "PlayerFishEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerFishEvent e){
        EventRecorder er = new EventRecorder(identity,e);
        er.runnable(()->{
            if(OmniTrack.events.getBoolean(identity+".cancelled")){
                e.setCancelled(true);
            }else if(OmniTrack.events.getBoolean(identity+".filter.enable")){
                List<String> filters = OmniTrack.events.getStringList(identity+".filter.list");
                // Filters are compared exactly and case-sensitively to the state's enum name, so
                // an entry must read like CAUGHT_FISH. With whitelist on, unlisted states are
                // cancelled; with it off, listed states are.
                if(filters.contains(e.getState().name())){
                    if(!OmniTrack.events.getBoolean(identity+".filter.whitelist"))
                        e.setCancelled(true);
                }else if(OmniTrack.events.getBoolean(identity+".filter.whitelist"))
                    e.setCancelled(true);
            }

            Player player = e.getPlayer();
            Location location = player.getLocation();

            // Formatted after filtering, so the reported cancelled flag includes this handler's
            // decision.
            String message = String.format("玩家 %s位于%s世界的%s,%s,%s 钓鱼(是否取消:%s,状态:%s)",
                    player.getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.isCancelled(),
                    e.getState().name()
            );

            if(OmniTrack.events.getBoolean(identity+".record"))
                er.record(message,e.isCancelled());
            if(OmniTrack.events.getBoolean(identity+".log"))
                er.trigger(message);
        });
    }
}
