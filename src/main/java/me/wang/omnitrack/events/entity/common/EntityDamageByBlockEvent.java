/*
 * Handles an entity taking damage from a block. After the null-damager guard, the EventRecorder
 * job applies the config cancel flag and entity-type filter, then records and/or logs a message
 * naming the world, block coordinates, victim type, damaging block type, cancel state and damage.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityDamageByBlockEvent implements Listener {

    private final String identity = "EntityDamageByBlockEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityDamageByBlockEvent e) {
        // Events with no damaging block are skipped entirely, since the message reads
        // e.getDamager().getType().
        if (e.getDamager() == null) {
            return;
        }

        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled"))
                e.setCancelled(true);
            else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Entity entity = e.getEntity();
                // Filtering matches the damaged entity's type name, not the block's. Whitelist
                // true cancels every unlisted type; false cancels every listed one.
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
            // Built after the cancel decision so its cancel flag reflects this handler.
            // getDamage() is a double, printed for example as 4.0.
            String text = String.format("位于%s世界的%s,%s,%s 生物%s被方块%s攻击(是否取消:%s,攻击伤害:%s)", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(),
                    entity.getType().name(), e.getDamager().getType().name(), e.isCancelled(), e.getDamage());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(text, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(text);
        });
    }
}
