/*
 * Audits items dispensed by blocks such as dispensers. Config under BlockDispenseEvent may cancel
 * all dispensing or filter it by item. A message with the block's location and material plus the
 * item type is recorded and/or logged.
 */
package me.wang.omnitrack.events.block;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BlockDispenseEvent implements Listener {

    private final String identity = "BlockDispenseEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockDispenseEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else {
                if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                    List<String> ids = OmniTrack.events.getStringList(identity + ".filter.list");
                    // Unlike the other block listeners, this filter matches the dispensed item's
                    // material name rather than the block's, e.g. ARROW. Whitelist mode cancels
                    // unlisted items and blacklist mode cancels listed ones.
                    if (ids.contains(e.getItem().getType().name())) {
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

            // Built after the filter, so the cancelled flag shown here and passed to record
            // matches the decision above.
            String msg = String.format("位于%s世界的%s,%s,%s 的方块%s投出物品%s(是否取消:%s)", loc.getWorld().getName(), loc.getBlockX(),
                    loc.getBlockY(), loc.getBlockZ(), block.getType().name(),
                    e.getItem().getType().name(), e.isCancelled());

            if (OmniTrack.events.getBoolean(identity + ".record")) {
                recorder.record(msg, e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(msg);
            }
        });

    }
}
