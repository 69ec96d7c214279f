/*
 * Handles one entity damaging another. Unless the damager is null, the EventRecorder job may
 * cancel the event from OmniTrack.events settings, then records and/or logs a message with the
 * victim's location and type, the damager's type, the cancel state and the damage amount.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityDamageByEntityEvent implements Listener {

    private final String identity = "EntityDamageByEntityEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.EntityDamageByEntityEvent e) {
        // The message reads e.getDamager().getType(), so an event without a damager is dropped
        // before any cancel or record step.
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
                // Only the victim's type is checked. With list [PLAYER] and whitelist true, damage
                // to a player passes while damage to any other type is cancelled.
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
            String text = String.format("位于%s世界的%s,%s,%s 生物%s被生物%s攻击(是否取消:%s,攻击伤害:%s)", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(),
                    entity.getType().name(), e.getDamager().getType().name(), e.isCancelled(), e.getDamage());
            // record also receives the cancel flag; trigger gets only the text.
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(text, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(text);
        });
    }
}
