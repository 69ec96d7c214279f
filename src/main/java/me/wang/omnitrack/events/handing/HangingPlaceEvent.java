/*
 * Listens for players placing hanging entities and, following settings under keys prefixed with
 * the identity, cancels the placement either outright or by the entity type being hung. It then
 * reports the player, world, block coordinates, type and cancel state. All of this runs inside the
 * lambda given to EventRecorder.runnable, which also receives the record and log calls when the
 * settings enable them.
 */
package me.wang.omnitrack.events.handing;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * 悬挂生物在方块上的事件
 */
public class HangingPlaceEvent implements Listener
{
    private final String identity = "HangingPlaceEvent";

    @EventHandler
    public void HangingEvent(org.bukkit.event.hanging.HangingPlaceEvent e)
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
                // With list [PAINTING] and whitelist true, an ITEM_FRAME placement is cancelled
                // because it is not listed, while a PAINTING is allowed.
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
            // The placing player's name leads the message.
            Player player = e.getPlayer();
            String message = String.format("玩家 %s将位于%s世界的%s,%s,%s 生物%s悬挂(是否取消:%s)", player.getName(), loc.getWorld().getName(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), enti.getType().name(), e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record"))
            {
                // The cancel flag is passed along so each recorded entry shows whether the
                // placement was blocked.
                recorder.record(message, e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity + ".log"))
            {
                recorder.trigger(message);
            }
        });
    }
}
