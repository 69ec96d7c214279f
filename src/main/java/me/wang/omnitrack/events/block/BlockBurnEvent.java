/*
 * Audits blocks destroyed by fire, with the same config-driven cancel, filter, record and log
 * steps as the other block listeners, all keyed under the BlockBurnEvent prefix. The message names
 * no player, only the world, coordinates, material and final cancelled state.
 */
package me.wang.omnitrack.events.block;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BlockBurnEvent implements Listener {

    private final String identity = "BlockBurnEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockBurnEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // The key is built from identity, e.g. BlockBurnEvent.cancelled. When it is true every
            // burn is stopped and the material filter is skipped.
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else {
                if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                    List<String> ids = OmniTrack.events.getStringList(identity + ".filter.list");
                    Block block = e.getBlock();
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

            // Formatted after the filter runs, so the cancelled flag that is reported and recorded
            // reflects any cancellation just made.
            String msg = String.format("位于%s世界的%s,%s,%s 的方块%s被火烧掉(是否取消:%s)", loc.getWorld().getName(),
                    loc.getBlockX(),
                    loc.getBlockY(), loc.getBlockZ(), block.getType().name(), e.isCancelled());
            // record and log are independent switches, so either, both or neither may fire.
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                recorder.record(msg, e.isCancelled());
            }

            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(msg);
            }
        });

    }
}
