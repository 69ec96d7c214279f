/*
 * Decides whether to cancel each player teleport and then reports it. A blanket ".cancelled"
 * setting wins outright; otherwise an optional filter checks the teleport cause's enum name
 * against a configured list. The message, carrying the cause and the final cancelled state, is
 * then recorded and/or logged through an EventRecorder.
 */
package me.wang.omnitrack.events.player.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerTeleportEvent implements Listener {
    private final String identity = "PlayerTeleportEvent";
    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerTeleportEvent e){
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity+".cancelled")){
                // Because the filter sits in the else branch, its settings are ignored while the
                // blanket cancel is on.
                e.setCancelled(true);
            }
            else if (OmniTrack.events.getBoolean(identity+".filter.enable")) {
                // Whitelist mode cancels unlisted causes, otherwise listed causes are cancelled
                List<String> types = OmniTrack.events.getStringList(identity+".filter.list");
                // Matching is exact, case-sensitive equality on the cause name. With whitelist on
                // and the list ["COMMAND"], an ENDER_PEARL teleport is cancelled through the else
                // branch; with whitelist off, the same list cancels only COMMAND teleports.
                if (types.contains(e.getCause().name())){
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
            // Built after the filter so that the reported cancelled state reflects it.
            String res = String.format("玩家 %s位于%s世界的%s,%s,%s 被传送,原因:%s(是否取消:%s)",player.getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.getCause().name(),e.isCancelled());
            if (OmniTrack.events.getBoolean(identity+".record")){
                recorder.record(res,e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(res);
            }
        });
    }
}
