/*
 * Listens for hanging entities being removed for any cause and, following settings under keys
 * prefixed with the identity, cancels the removal either outright or by removal cause. It then
 * reports the world, block coordinates, hanging type, cancel state and cause. All of this runs in
 * the lambda given to EventRecorder.runnable, which also receives the record and log calls.
 */
package me.wang.omnitrack.events.handing;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * 悬挂生物被移除事件
 */
public class HangingBreakEvent implements Listener
{
    private final String identity = "HangingBreakEvent";

    @EventHandler
    public void HangingEvent(org.bukkit.event.hanging.HangingBreakEvent e)
    {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled"))
            {
                e.setCancelled(true);
            }
            else if (OmniTrack.events.getBoolean(identity + ".filter.enable"))
            {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                // Unlike the other listeners, this filter matches the cause name: with list
                // [EXPLOSION] and whitelist false, only explosion removals are cancelled; with
                // whitelist true, every other cause, such as PHYSICS, is cancelled.
                if (list.contains(e.getCause().name()))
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
            Entity enti = e.getEntity();
            Location location = enti.getLocation();
            // The cause is reported whether or not it took part in the filter decision.
            String message = String.format("位于%s世界的%s,%s,%s 悬挂生物%s被移除(是否取消:%s,原因:%s)", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), enti.getType().name(), e.isCancelled(), e.getCause().name());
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
