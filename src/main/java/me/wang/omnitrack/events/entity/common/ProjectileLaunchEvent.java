/*
 * Listens for projectile launches and, following settings under keys prefixed with the identity,
 * cancels launches either outright or by projectile type through a whitelist or blacklist. It then
 * reports the world, block coordinates, projectile type and cancel state. This all runs inside the
 * lambda given to EventRecorder.runnable, which also receives the record and log calls when those
 * settings are on.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ProjectileLaunchEvent implements Listener
{
    private final String identity = "ProjectileLaunchEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.ProjectileLaunchEvent e)
    {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // Cancel-all takes precedence; the filter is consulted only when it is off.
            if (OmniTrack.events.getBoolean(identity + ".cancelled"))
            {
                e.setCancelled(true);
            }
            else if (OmniTrack.events.getBoolean(identity + ".filter.enable"))
            {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Entity enti = e.getEntity();
                // With list [ARROW, SNOWBALL] and whitelist true, an EGG launch is cancelled
                // because EGG is not listed; with whitelist false, only ARROW and SNOWBALL
                // launches are cancelled.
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
            // The message is built after the filtering, so the cancel state it reports already
            // includes any cancel made above.
            String message = String.format("位于%s世界的%s,%s,%s 抛射物%s被发射(是否取消:%s)", loc.getWorld().getName(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), enti.getType().name(), e.isCancelled());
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
