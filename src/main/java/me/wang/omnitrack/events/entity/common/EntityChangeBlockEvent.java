/*
 * Handles an entity changing a block, inside a task handed to EventRecorder.runnable. The event
 * can be force-cancelled by a global flag, or filtered by the block's material as a whitelist or
 * blacklist. It then formats the entity's position and type, the block's type and the cancelled
 * state, and records and/or logs that text under the identity prefix.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityChangeBlockEvent implements Listener {
    private final String identity = "EntityChangeBlockEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityChangeBlockEvent e) {
        // A missing block ends handling before any recorder is built, so such events are neither
        // filtered nor recorded.
        if (e.getBlock() == null) return;
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Block block = e.getBlock();
                // This filter keys on the block's current material, not on the entity. For
                // example, with FARMLAND listed and whitelist off, changes to farmland are
                // cancelled whichever entity causes them.
                if (list.contains(block.getType().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                } else {
                    if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                }
            }
            Entity entity = e.getEntity();
            Block block = e.getBlock();
            // The reported location is the entity's position rather than the block's.
            Location location = entity.getLocation();
            String s = String.format("位于%s世界的%s,%s,%s 生物%s改变方块%s(是否取消:%s)", location.getWorld().getName(),
                    location.getBlockX(), location.getBlockY(), location.getBlockZ(), entity.getType().name(),
                    block.getType().name(), e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(s,e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(s);
        });
    }
}
