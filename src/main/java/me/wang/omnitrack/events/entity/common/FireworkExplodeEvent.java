/*
 * Handles a firework exploding. The EventRecorder job may cancel it from OmniTrack.events
 * settings, then records and/or logs a message with the firework's location, type and cancel
 * state.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class FireworkExplodeEvent implements Listener {

    private final String identity = "FireworkExplodeEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.FireworkExplodeEvent e) {

        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // A set cancelled key wins outright. The filter is only consulted when that key is
            // false, and neither path ever un-cancels the event.
            if (OmniTrack.events.getBoolean(identity + ".cancelled"))
                e.setCancelled(true);
            else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                // The entity here is the exploding firework itself, so the type filter judges the
                // firework's own type name against the list.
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
            Location location = entity.getLocation();
            String text = String.format("位于%s世界的%s,%s,%s 烟花%s爆炸(是否取消:%s)", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), entity.getType().name(), e.isCancelled());
            // record takes the cancel flag alongside the text, while trigger takes the text alone.
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(text, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(text);
        });
    }
}
