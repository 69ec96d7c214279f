/*
 * Handles an entity being moved through a portal. The EventRecorder job cancels it when the config
 * cancel flag is set or the entity type fails the filter, then records and/or logs the location,
 * type and cancel state.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityPortalEvent implements Listener {

    private final String identity = "EntityPortalEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityPortalEvent e) {

        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled"))
                e.setCancelled(true);
            else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Entity entity = e.getEntity();
                // A listed type is cancelled in blacklist mode (whitelist false), and an unlisted
                // one is cancelled in whitelist mode. For example, list [PIG] with whitelist true
                // stops every non-pig.
                if (list.contains(entity.getType().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        e.setCancelled(true);
                    }
                } else if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                    e.setCancelled(true);
                }
            }

            Entity entity = e.getEntity();
            Location location = entity.getLocation();
            // The location is read from the entity itself, so it shows where the entity stands
            // when the job runs, not a portal destination.
            String text = String.format("位于%s世界的%s,%s,%s 生物%s进入传送门(是否取消:%s)", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), entity.getType().name(), e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(text, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(text);
        });
    }
}
