/*
 * Handles creature spawns inside a task handed to EventRecorder.runnable. The spawn can be
 * force-cancelled by a global flag, or filtered by the spawned entity's type as a whitelist or
 * blacklist. A description with the entity's world, block coordinates, type and final cancelled
 * state is then recorded or logged, each behind its own switch under the identity prefix.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class CreatureSpawnEvent implements Listener {
    private final String identity = "CreatureSpawnEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.CreatureSpawnEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                LivingEntity entity = e.getEntity();
                // For example, with ZOMBIE in the list and whitelist on, zombies spawn while every
                // unlisted type is cancelled; with whitelist off, only zombies are cancelled.
                if (list.contains(entity.getType().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                } else {
                    if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                }
            }
            LivingEntity livingEntity = e.getEntity();
            Location location = livingEntity.getLocation();
            // Coordinates are block coordinates, truncated from the entity's exact position.
            String s = String.format("位于%s世界的%s,%s,%s 生物%s出生(是否取消:%s)", location.getWorld().getName(),
                    location.getBlockX(), location.getBlockY(), location.getBlockZ(), livingEntity.getType().name(),
                    e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(s,e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(s);
        });
    }
}
