/*
 * Decides whether to cancel each time a player unleashes an entity and then reports it. A blanket
 * ".cancelled" setting overrides everything; otherwise an optional filter compares the entity's
 * name with a configured list. The message, carrying the entity name and the final cancelled
 * state, is then recorded and/or logged through an EventRecorder.
 */
package me.wang.omnitrack.events.player.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerUnleashEntityEvent implements Listener {
    private final String identity = "PlayerUnleashEntityEvent";
    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerUnleashEntityEvent e){
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity+".cancelled")){
                // While this is on, the else branch is skipped, so the filter settings have no
                // effect.
                e.setCancelled(true);
            }
            else if (OmniTrack.events.getBoolean(identity+".filter.enable")) {
                // Whitelist mode cancels unlisted entities, otherwise listed entities are cancelled
                List<String> types = OmniTrack.events.getStringList(identity+".filter.list");
                // The entity is matched by the exact string getName returns, case-sensitive. With
                // an empty list, whitelist on cancels every unleash and whitelist off cancels
                // none; with the list ["Wolf"] and whitelist off, only entities named exactly
                // "Wolf" are cancelled.
                if (types.contains(e.getEntity().getName())){
                    if (!OmniTrack.events.getBoolean(identity+".filter.whitelist")){
                        e.setCancelled(true);
                    }
                }
                else {
                    if (OmniTrack.events.getBoolean(identity+".filter.whitelist")){
                        e.setCancelled(true);
                    }
                }
            }
            Player player = e.getPlayer();
            Location location = player.getLocation();
            // Built after the filter, so the reported state matches what was decided above.
            String res = String.format("玩家 %s位于%s世界的%s,%s,%s 解开了实体%s的拴绳(是否取消:%s)",player.getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.getEntity().getName(),e.isCancelled());
            if (OmniTrack.events.getBoolean(identity+".record")){
                recorder.record(res,e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(res);
            }
        });
    }
}
