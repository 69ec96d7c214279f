/*
 * Handles any entity catching fire through the job handed to EventRecorder. A cancel flag or a
 * type filter from OmniTrack.events may cancel the event, then a message with world, block
 * coordinates, entity type and cancel state is recorded, logged, both or neither.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityCombustEvent implements Listener {

    private final String identity = "EntityCombustEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityCombustEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled"))
                e.setCancelled(true);
            else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Entity entity = e.getEntity();
                if (list.contains(entity.getType().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        e.setCancelled(true);
                    }
                } else if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                    e.setCancelled(true);
                }
            }

            // Fetched again because the filter's entity variable is scoped to its block.
            Entity entity = e.getEntity();
            Location location = entity.getLocation();
            String text = String.format("位于%s世界的%s,%s,%s 生物%s被点燃(是否取消:%s)", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), entity.getType().name(), e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(text, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(text);
        });
    }
}
