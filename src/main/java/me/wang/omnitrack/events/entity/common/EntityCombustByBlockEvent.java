/*
 * Handles an entity being set on fire by a block, inside a task handed to EventRecorder.runnable.
 * The event can be force-cancelled by a global flag, or filtered by the burning entity's type. A
 * description naming the entity's position and type, the igniting block's type and the cancelled
 * state is then recorded and/or logged under the identity prefix.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityCombustByBlockEvent implements Listener {
    private final String identity = "EntityCombustByBlockEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityCombustByBlockEvent e) {
        // Without a combusting block the message cannot name its type, so such events return
        // before any recorder is created and are left unrecorded.
        if (e.getCombuster() == null) return;
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Entity entity = e.getEntity();
                // The filter checks the burning entity, not the block. For example, with PLAYER
                // listed and whitelist on, only players catch fire from blocks.
                if (list.contains(entity.getType().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                } else {
                    if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                }
            }
            Entity entity = e.getEntity();
            Location location = entity.getLocation();
            // The block type comes from getCombuster, which the early return guarantees is
            // non-null here.
            String s = String.format("位于%s世界的%s,%s,%s 生物%s被方块%s点燃(是否取消:%s)", location.getWorld().getName(),
                    location.getBlockX(), location.getBlockY(), location.getBlockZ(), entity.getType().name(),
                    e.getCombuster().getType().name(), e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(s,e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(s);
        });
    }
}
