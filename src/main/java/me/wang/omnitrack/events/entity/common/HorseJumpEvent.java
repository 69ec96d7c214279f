/*
 * Listens for horse jumps and, following settings read from OmniTrack.events under keys that start
 * with the identity prefix, cancels the jump either outright or through an entity-type filter. It
 * then builds a message with the world, block coordinates, type, cancel state and jump power. The
 * whole handler runs inside the lambda handed to EventRecorder.runnable, and the same recorder
 * receives the record and log calls, each switched by its own setting.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class HorseJumpEvent implements Listener
{
    /**
     * Prefix for every settings key read in this listener, and the name handed to EventRecorder.
     */
    private final String identity = "HorseJumpEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.HorseJumpEvent e)
    {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // The global cancel switch comes first; when it is on, the filter settings are not
            // read at all.
            if (OmniTrack.events.getBoolean(identity + ".cancelled"))
            {
                e.setCancelled(true);
            }
            else if (OmniTrack.events.getBoolean(identity + ".filter.enable"))
            {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                LivingEntity livingEntity = e.getEntity();
                // Type names must match exactly: with list [HORSE] and whitelist false a HORSE
                // jump is cancelled, while with whitelist true a DONKEY jump is cancelled because
                // DONKEY is not in the list.
                if (list.contains(livingEntity.getType().name()))
                {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist"))
                    {
                        e.setCancelled(true);
                    }
                }
                else
                {
                    if (OmniTrack.events.getBoolean(identity + ".filter.whitelist"))
                    {
                        e.setCancelled(true);
                    }
                }
            }
            // The message is built after the decisions above, so its cancel flag shows them.
            LivingEntity livingEntity = e.getEntity();
            Location loc = livingEntity.getLocation();
            String message = String.format("位于%s世界的%s,%s,%s 马%s跳跃(是否取消:%s,跳跃力度:%s)", loc.getWorld().getName(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), livingEntity.getType().name(), e.isCancelled(), e.getPower());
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
