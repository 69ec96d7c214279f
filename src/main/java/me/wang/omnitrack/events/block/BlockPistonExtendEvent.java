/*
 * Watches pistons extending: config under the BlockPistonExtendEvent prefix may cancel the push
 * outright or by the piston's material, and each extension is then reported as one line through an
 * EventRecorder. Only the piston block itself is described; the blocks it moves are not inspected.
 */
package me.wang.omnitrack.events.block;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BlockPistonExtendEvent implements Listener {
    private final String identity = "BlockPistonExtendEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockPistonExtendEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // Global cancel: every extension is blocked and the filter is skipped.
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else {
                if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                    List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                    Block block = e.getBlock();
                    // getBlock() is the piston, so the list holds piston materials, e.g.
                    // [STICKY_PISTON] with whitelist on cancels pushes by plain PISTON.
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
            // Placeholders: world, X, Y, Z, piston material, cancel flag.
            String log = String.format("位于%s世界的%s,%s,%s 的活塞臂%s推出(是否取消:%s)",
                    location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), block.getType().name(),
                    e.isCancelled());
            // Record and log share this message but are enabled independently.
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                recorder.record(log, e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(log);
            }
        });
    }
}
