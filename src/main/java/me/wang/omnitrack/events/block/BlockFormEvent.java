/*
 * Audits blocks that form, change or spread through natural causes. Config under BlockFormEvent
 * may cancel all such changes or filter them by material before a message with the world,
 * coordinates, material and final cancelled state is recorded and/or logged.
 */
package me.wang.omnitrack.events.block;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BlockFormEvent implements Listener {

    private final String identity = "BlockFormEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockFormEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else {
                if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                    List<String> ids = OmniTrack.events.getStringList(identity + ".filter.list");
                    Block block = e.getBlock();
                    // Filters on the type of e.getBlock(). Whitelist mode cancels materials
                    // missing from the list and blacklist mode cancels listed ones. The filter
                    // never clears a cancellation; it only adds one.
                    if (ids.contains(block.getType().name())) {
                        if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        } else {
                            e.setCancelled(true);
                        }
                    } else {
                        if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                            e.setCancelled(true);
                        }
                    }
                }
            }
            Block block = e.getBlock();
            Location loc = block.getLocation();

            String msg = String.format("位于%s世界的%s,%s,%s 的方块%s因自然变化被放置、更改或者蔓延(是否取消:%s)", loc.getWorld().getName(),
                    loc.getBlockX(),
                    loc.getBlockY(), loc.getBlockZ(), block.getType().name(), e.isCancelled());
            // record and log are separate switches. With both false, the handler still runs the
            // cancel logic but leaves no trace.
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                recorder.record(msg, e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(msg);
            }
        });

    }
}
