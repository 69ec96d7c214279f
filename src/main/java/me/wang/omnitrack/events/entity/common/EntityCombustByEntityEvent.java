/*
 * Reacts to an entity being set on fire by another entity. The job passed to EventRecorder first
 * lets config cancel the event, then builds a message from the location, the burning entity's
 * type, the combuster's name and the final cancel state, and records or logs it as configured.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityCombustByEntityEvent implements Listener {

    /**
     * Prefix for every config key read here, such as EntityCombustByEntityEvent.cancelled.
     */
    private final String identity = "EntityCombustByEntityEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityCombustByEntityEvent e) {
        // The message calls getCombuster().getName(), so events without a combuster are dropped
        // before any cancel, record or log step.
        if (e.getCombuster() == null) {
            return;
        }

        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled"))
                e.setCancelled(true);
            else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Entity entity = e.getEntity();
                // Only the burning entity's type is filtered, not the combuster's. With list
                // [ZOMBIE] and whitelist false a zombie is cancelled; with whitelist true every
                // other type is.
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
            String text = String.format("位于%s世界的%s,%s,%s 生物%s被生物%s点燃(是否取消:%s)", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), entity.getType().name(), e.getCombuster().getName(), e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(text, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(text);
        });
    }
}
