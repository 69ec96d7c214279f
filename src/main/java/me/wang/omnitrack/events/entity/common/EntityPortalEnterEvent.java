/*
 * Reports an entity touching a portal through an EventRecorder job, formatting world, block
 * coordinates and entity type. With no cancel or filter step, record always receives false as the
 * cancel flag.
 */
package me.wang.omnitrack.events.entity.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityPortalEnterEvent implements Listener {

    private final String identity = "EntityPortalEnterEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityPortalEnterEvent e) {

        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            Entity entity = e.getEntity();
            Location location = entity.getLocation();
            String text = String.format("位于%s世界的%s,%s,%s 生物%s与传送门接触", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(),
                    entity.getType().name());
            // Both keys are read each time the job runs, and switching one off affects only its
            // own output.
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(text, false);
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(text);
        });
    }
}
