/*
 * Reports placements that put down more than one block at once, after letting config under the
 * BlockMultiPlaceEvent prefix cancel them outright or by material filter. The player, location and
 * material are formatted into one line that an EventRecorder records and/or logs according to two
 * separate flags.
 */
package me.wang.omnitrack.events.block;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BlockMultiPlaceEvent implements Listener {
    private final String identity = "BlockMultiPlaceEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockMultiPlaceEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // Cancelling the event stops the whole multi-block placement, not just one block.
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else {
                if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                    List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                    Block block = e.getBlock();
                    // Filters on the material of the event's block; whitelist true cancels
                    // materials absent from the list, whitelist false cancels those present.
                    if (list.contains(block.getType().name())) {
                        if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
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
            Location location = block.getLocation();
            // The player's name is the first placeholder, before world, X, Y, Z, material and
            // cancel flag.
            Player player = e.getPlayer();
            String log = String.format("玩家 %s放置方块，而连锁放置了第二个位于%s世界的%s,%s,%s 的方块%s(是否取消:%s)",
                    player.getName(), location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), block.getType().name(),
                    e.isCancelled());
            // Record and log flags are read separately, so either output can be turned off alone.
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                recorder.record(log, e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(log);
            }
        });
    }
}
