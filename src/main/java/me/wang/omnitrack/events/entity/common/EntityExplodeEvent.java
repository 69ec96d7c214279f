/*
 * Handles an entity exploding. The EventRecorder job cancels the explosion if the config says so
 * or the exploding entity's type fails the filter, then records and/or logs a message with
 * location, type and cancel state.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityExplodeEvent implements Listener {

    private final String identity = "EntityExplodeEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityExplodeEvent e) {

        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // An unconditional cancel skips the filter entirely. Otherwise the filter decides; for
            // example, list [CREEPER] with whitelist false cancels only creeper explosions.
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

            Entity entity = e.getEntity();
            // The location is rendered with getBlockX/Y/Z, so fractional coordinates become whole
            // block coordinates.
            Location location = entity.getLocation();
            String text = String.format("位于%s世界的%s,%s,%s 生物%s爆炸(是否取消:%s)", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), entity.getType().name(), e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(text, e.isCancelled());
            // Logging is independent of recording. With both keys false the cancel decision above
            // still applies but no message is kept.
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(text);
        });
    }
}
