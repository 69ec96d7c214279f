/*
 * Handles a living entity breaking a door, inside a task handed to EventRecorder.runnable. The
 * event can be force-cancelled by a global flag, or filtered by the breaker's entity type as a
 * whitelist or blacklist. The final text gives the breaker's world, block coordinates, type and
 * cancelled state, and is recorded and/or logged depending on switches under the identity prefix.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityBreakDoorEvent implements Listener {
    private final String identity = "EntityBreakDoorEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityBreakDoorEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                LivingEntity entity = e.getEntity();
                // For example, with ZOMBIE listed and whitelist off, zombies cannot break doors,
                // while other mobs can.
                if (list.contains(entity.getType().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                } else {
                    if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                }
            }
            LivingEntity entity = e.getEntity();
            Location location = entity.getLocation();
            // The position is the entity's, not the door's, so it can differ from the door block
            // by a block or so.
            String s = String.format("位于%s世界的%s,%s,%s 生物%s破坏门(是否取消:%s)", location.getWorld().getName(),
                    location.getBlockX(), location.getBlockY(), location.getBlockZ(), entity.getType().name(),
                    e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(s,e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(s);
        });
    }
}
