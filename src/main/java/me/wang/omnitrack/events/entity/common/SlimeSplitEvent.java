/*
 * Listens for slime splits and cancels every split when the "cancelled" setting under the identity
 * prefix is on; unlike the other listeners it has no type filter. It then reports the world, block
 * coordinates, entity type, cancel state and the number of small slimes, and hands this text to
 * EventRecorder to record or log as the settings ask.
 */
package me.wang.omnitrack.events.entity.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SlimeSplitEvent implements Listener
{
    private final String identity = "SlimeSplitEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.SlimeSplitEvent e)
    {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled"))
            {
                e.setCancelled(true);
            }
            LivingEntity livingEntity = e.getEntity();
            Location loc = livingEntity.getLocation();
            // getCount is the number of small slimes to be spawned; it is reported even when the
            // split was cancelled.
            String message = String.format("位于%s世界的%s,%s,%s 史莱姆%s死亡后分裂成小史莱姆(是否取消:%s,生成的小史莱姆的数量:%s)", loc.getWorld().getName(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), livingEntity.getType().name(), e.isCancelled(), e.getCount());
            if (OmniTrack.events.getBoolean(identity + ".record"))
            {
                recorder.record(message, e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity + ".log"))
            {
                recorder.trigger(message);
            }
        });
    }
}
