/*
 * Handles a player placing a block: config under the BlockPlaceEvent prefix can cancel it outright
 * or by the placed material, then a message naming the player, the block placed against and the
 * placed material goes to an EventRecorder. The filter and the message's location use different
 * blocks, which matters when changing either.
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

public class BlockPlaceEvent implements Listener {
    private final String identity = "BlockPlaceEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockPlaceEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // Blanket cancel; the filter below only runs when this is false.
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else {
                if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                    List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                    // The filter checks the newly placed block, e.g. list [TNT] with whitelist off
                    // stops TNT from being placed anywhere.
                    Block block = e.getBlockPlaced();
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
            // The location and first material come from the block clicked against, not the placed
            // one, e.g. placing TORCH on STONE reports STONE's coordinates.
            Block block = e.getBlockAgainst();
            Location location = block.getLocation();
            Player player = e.getPlayer();
            // Placeholders: player, world, X, Y, Z, against-block material, placed material,
            // cancel flag, canBuild.
            String log = String.format("玩家%s在位于%s世界的%s,%s,%s 的方块%s上放置了方块%s(是否取消:%s,是否可以建造:%s)",
                    player.getName(), location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), block.getType().name(),
                    e.getBlockPlaced().getType().name(),
                    e.isCancelled(), e.canBuild());
            // Records with the cancel flag; canBuild appears only in the text.
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                recorder.record(log, e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(log);
            }
        });
    }
}
