/*
 * Audits item drops: once the recorder's runnable runs, it may cancel the drop by configuration,
 * then builds a message with the player, world, block coordinates and dropped item name and hands
 * it to the recorder. All settings are read from OmniTrack.events under keys prefixed with this
 * listener's identity.
 */
package me.wang.omnitrack.events.player.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerDropItemEvent implements Listener {
    private final String identity = "PlayerDropItemEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerDropItemEvent e){
        EventRecorder er = new EventRecorder(identity,e);
        er.runnable(()->{
            // An unconditional cancel skips the filter entirely.
            if(OmniTrack.events.getBoolean(identity+".cancelled")){
                e.setCancelled(true);
            }else if(OmniTrack.events.getBoolean(identity+".filter.enable")){
                // The list is matched exactly against the dropped item entity's name. With
                // whitelist off, a listed name cancels the drop; with whitelist on, an unlisted
                // name does. Example: list [Stone], whitelist true, dropping Dirt cancels.
                List<String> filters = OmniTrack.events.getStringList(identity+".filter.list");
                if(filters.contains(e.getItemDrop().getName())){
                    if(!OmniTrack.events.getBoolean(identity+".filter.whitelist"))
                        e.setCancelled(true);
                }else if(OmniTrack.events.getBoolean(identity+".filter.whitelist"))
                    e.setCancelled(true);
            }

            Player player = e.getPlayer();
            Location location = player.getLocation();

            // Built after the filter, so the cancelled flag includes this listener's own decision.
            String message = String.format("玩家 %s位于%s世界的%s,%s,%s 尝试丢弃物品%s(是否取消:%s)",
                    player.getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.getItemDrop().getName(),
                    e.isCancelled()
            );

            if(OmniTrack.events.getBoolean(identity+".record"))
                er.record(message,e.isCancelled());
            if(OmniTrack.events.getBoolean(identity+".log"))
                er.trigger(message);
        });
    }
}
