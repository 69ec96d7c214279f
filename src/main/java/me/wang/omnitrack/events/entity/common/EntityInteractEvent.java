/*
 * Handles an entity interacting with a block. The EventRecorder job may cancel it through the
 * config cancel flag or type filter, then records and/or logs a message giving location, entity
 * type, block type and cancel state.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityInteractEvent implements Listener {

    private final String identity = "EntityInteractEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityInteractEvent e) {

        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled"))
                e.setCancelled(true);
            else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Entity entity = e.getEntity();
                // The filter compares the acting entity's type name, never the block's, so a block
                // type in the list has no effect.
                if (list.contains(entity.getType().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        e.setCancelled(true);
                    }
                } else if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                    e.setCancelled(true);
                }
            }

            // Redeclared because the filter's entity variable lives only inside its else-if block.
            Entity entity = e.getEntity();
            Location location = entity.getLocation();
            // The coordinates are the entity's, not the block's, though the block's type is
            // included.
            String text = String.format("位于%s世界的%s,%s,%s 生物%s与物体%s交互(是否取消:%s)", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(),
                    entity.getType().name(), e.getBlock().getType().name(), e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(text, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(text);
        });
    }
}
