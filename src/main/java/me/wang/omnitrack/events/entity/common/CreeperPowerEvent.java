/*
 * Handles a creeper becoming powered, inside a task handed to EventRecorder.runnable. Unlike the
 * entity-type filters, this filter keys on the cause of the powering. A global flag can cancel
 * every event, and a description with position, type, cancelled state and cause is then recorded
 * or logged under the identity prefix.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class CreeperPowerEvent implements Listener {
    private final String identity = "CreeperPowerEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.CreeperPowerEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                // Entries are cause names. For example, LIGHTNING with whitelist off blocks
                // powering by lightning and leaves other causes alone.
                if (list.contains(e.getCause().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                } else {
                    if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                }
            }
            LivingEntity entity = e.getEntity();
            Location location = entity.getLocation();
            // The cause appears again in the text so a reader can see why a cancel did or did not
            // happen.
            String s = String.format("位于%s世界的%s,%s,%s 苦力怕%s被强化(是否取消:%s,原因:%s)", location.getWorld().getName(),
                    location.getBlockX(), location.getBlockY(), location.getBlockZ(), entity.getType().name(),
                    e.isCancelled(),e.getCause().name());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(s,e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(s);
        });
    }
}
