/*
 * Reports each entity death through an EventRecorder job, building a message with the world, block
 * coordinates and entity type. There is no cancel or filter step, so record is always told the
 * event was not cancelled.
 */
package me.wang.omnitrack.events.entity.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityDeathEvent implements Listener {

    private final String identity = "EntityDeathEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityDeathEvent e) {

        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            Entity entity = e.getEntity();
            Location location = entity.getLocation();
            String text = String.format("位于%s世界的%s,%s,%s 生物%s死亡", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(),
                    entity.getType().name());
            // The record and log switches are independent, so a death can be stored, logged, both
            // or neither.
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(text, false);
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(text);
        });
    }
}
