/*
 * Listens for hanging entities being removed by another entity and, following settings under keys
 * prefixed with the identity, cancels the removal either outright or by the hanging entity's type.
 * It then reports the world, block coordinates, hanging type, the remover's name and the cancel
 * state. All of this runs inside the lambda given to EventRecorder.runnable, which also receives
 * the record and log calls.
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
 * 悬挂生物被生物移除事件
 */
public class HangingBreakByEntityEvent implements Listener
{
    private final String identity = "HangingBreakByEntityEvent";

    @EventHandler
    public void HangingEvent(org.bukkit.event.hanging.HangingBreakByEntityEvent e)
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
                Entity enti = e.getEntity();
                // The filter checks the hanging entity's type, not the remover's: with list
                // [ITEM_FRAME] and whitelist false, an item frame is protected from every remover.
                if (list.contains(enti.getType().name()))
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
            Location loc = enti.getLocation();
            // The remover's name comes from getRemover, so the message shows who caused the
            // removal.
            String message = String.format("位于%s世界的%s,%s,%s 悬挂生物%s被%s移除,(是否取消:%s)", loc.getWorld().getName(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), enti.getType().name(), e.getRemover().getName(), e.isCancelled());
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
