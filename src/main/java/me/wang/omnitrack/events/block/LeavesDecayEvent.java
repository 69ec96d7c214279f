/*
 * Lets leaf decay be blocked and reports each decay. Config under this class's identity in
 * OmniTrack.events is checked in order: a global cancel, then a material filter on the decaying
 * block. A message with world, block coordinates, material and the final cancel state is built. It
 * is passed to EventRecorder depending on the ".record" and ".log" flags.
 */
package me.wang.omnitrack.events.block;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class LeavesDecayEvent implements Listener {
    private final String identity = "LeavesDecayEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.LeavesDecayEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        // All checks and reporting run inside the lambda given to the recorder built with this
        // identity and event.
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Block block = e.getBlock();
                // Matching uses the exact material name: with whitelist false, a listed OAK_LEAVES
                // is cancelled; with whitelist true, any leaf type missing from the list is
                // cancelled.
                if (list.contains(block.getType().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        e.setCancelled(true);
                    }
                } else if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                    e.setCancelled(true);
                }
            }
            Block block = e.getBlock();
            Location location = block.getLocation();
            // Built after the filter, so e.isCancelled() shows its outcome, including a cancel set
            // by another listener before this one ran.
            String MsgText = String.format(
                    "位于%s世界的%s,%s,%s 的树叶%s消失(是否取消:%s)",
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    block.getType().name(),
                    e.isCancelled()
            );
            // Recording and logging are independent flags.
            if (OmniTrack.events.getBoolean(identity + ".record")) recorder.record(MsgText, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(MsgText);
        });
    }
}
