/*
 * Handles changes to an entity's air supply and carries the Registrar.Since annotation with major
 * 1 and minor 10. Inside the task handed to EventRecorder.runnable, the event can be
 * force-cancelled by a global flag, or filtered by entity type as a whitelist or blacklist. A
 * description with the entity's block position, type, cancelled state and new air amount is then
 * recorded or logged under the identity prefix.
 */
package me.wang.omnitrack.events.entity.V1_10;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;
import me.wang.omnitrack.events.Registrar;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

@Registrar.Since(major = 1,minor = 10)
public class EntityAirChangeEvent implements Listener {
    private final String identity = "EntityAirChangeEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityAirChangeEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Entity entity = e.getEntity();
                // The filter keys on the entity type name. For example, with SQUID listed and
                // whitelist off, air changes for squids are cancelled and all others pass.
                if (list.contains(entity.getType().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                } else {
                    if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                }
            }
            // The entity is read again here because the filter's local variable exists only inside
            // its branch.
            Entity entity= e.getEntity();
            Location location = entity.getLocation();
            String s = String.format("位于%s世界的%s,%s,%s 生物%s氧气值发生变化(是否取消:%s,氧气值:%s)", location.getWorld().getName(),
                    location.getBlockX(), location.getBlockY(), location.getBlockZ(), entity.getType().name(),
                    e.isCancelled(),e.getAmount());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(s,e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(s);
        });
    }
}
