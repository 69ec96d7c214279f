/*
 * Handles a block formed by an entity and reports it. Settings come from OmniTrack.events under
 * this class's identity: a cancel switch first, then an optional material filter on the event's
 * block. The message is built afterwards, so the cancel state it shows reflects that decision. It
 * is handed to EventRecorder to be recorded, logged, or both.
 */
package me.wang.omnitrack.events.block;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityBlockFormEvent implements Listener {
    private final String identity = "EntityBlockFormEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.EntityBlockFormEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // A true ".cancelled" takes precedence over the filter.
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Block block = e.getBlock();
                // Bukkit's getStringList gives an empty list for a missing key. With whitelist on,
                // that empty list cancels every formation; with it off, it cancels none.
                if (list.contains(block.getType().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        // Only setCancelled(true) appears here, so the filter never clears a
                        // cancel made elsewhere.
                        e.setCancelled(true);
                    }
                } else if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                    e.setCancelled(true);
                }
            }
            Block block = e.getBlock();
            Location location = block.getLocation();

            String MsgText = String.format(
                    "位于%s世界的%s,%s,%s 的方块%s搭建成实体(是否取消:%s)",
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    block.getType().name(),
                    e.isCancelled()
            );
            // The same MsgText feeds both outputs; only the record call also receives the cancel
            // flag.
            if (OmniTrack.events.getBoolean(identity + ".record")) recorder.record(MsgText, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(MsgText);
        });
    }
}
