/*
 * Audits a player right-clicking an entity: it may cancel the click by configuration, matching
 * filters against the entity's name. It then records and logs a message with the player, position,
 * entity name and cancelled flag. Settings come from OmniTrack.events under keys prefixed with
 * this listener's identity.
 */
package me.wang.omnitrack.events.player.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerInteractEntityEvent implements Listener {
    private final String identity = "PlayerInteractEntityEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerInteractEntityEvent e){
        // Returning before the recorder is made means a click with no target entity is neither
        // filtered nor recorded. Later getName calls can therefore assume an entity.
        if(e.getRightClicked() == null)
            return;
        EventRecorder er = new EventRecorder(identity,e);
        er.runnable(()->{
            if(OmniTrack.events.getBoolean(identity+".cancelled")){
                e.setCancelled(true);
            }else if(OmniTrack.events.getBoolean(identity+".filter.enable")){
                List<String> filters = OmniTrack.events.getStringList(identity+".filter.list");
                // Exact match on the entity name. Example: list [Villager] with whitelist false
                // cancels clicks on an entity named Villager and lets others through.
                if(filters.contains(e.getRightClicked().getName())){
                    if(!OmniTrack.events.getBoolean(identity+".filter.whitelist"))
                        e.setCancelled(true);
                }else if(OmniTrack.events.getBoolean(identity+".filter.whitelist"))
                    e.setCancelled(true);
            }

            Player player = e.getPlayer();
            Location location = player.getLocation();

            String message = String.format("玩家 %s位于%s世界的%s,%s,%s 点击了实体%s(是否取消:%s)",
                    player.getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.getRightClicked().getName(),
                    e.isCancelled()
            );

            if(OmniTrack.events.getBoolean(identity+".record"))
                er.record(message,e.isCancelled());
            if(OmniTrack.events.getBoolean(identity+".log"))
                er.trigger(message);
        });
    }
}
