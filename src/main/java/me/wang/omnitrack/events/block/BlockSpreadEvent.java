/*
 * Decides whether a block may spread from its source and reports the result. Settings are read
 * from OmniTrack.events under this class's identity: a cancel switch first, then an optional
 * material filter on the source block. A message is then built and passed to EventRecorder, which
 * records and/or logs it. The handler's whole body is the lambda handed to recorder.runnable.
 */
package me.wang.omnitrack.events.block;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BlockSpreadEvent implements Listener {
    /**
     * Prefix for every config key read here, such as "BlockSpreadEvent.filter.list", and the name
     * given to EventRecorder.
     */
    private final String identity = "BlockSpreadEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockSpreadEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // When ".cancelled" is true, every spread is cancelled and the filter is skipped.
            // Bukkit configuration reads a missing boolean key as false.
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Block block = e.getSource();
                // The filter matches the source's material name. With whitelist off, listed
                // materials are cancelled; with it on, unlisted ones are: list [GRASS_BLOCK] with
                // a MYCELIUM source gives a cancel.
                if (list.contains(block.getType().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        e.setCancelled(true);
                    }
                } else if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                    e.setCancelled(true);
                }
            }
            Block block = e.getSource();
            Location location = block.getLocation();
            String MsgText = String.format(
                    "位于%s世界的%s,%s,%s 的方块%s基于自然法则地蔓延(是否取消:%s)",
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    block.getType().name(),
                    e.isCancelled()
            );
            // Record and log are separate switches, so both may run for one event.
            if (OmniTrack.events.getBoolean(identity + ".record")) recorder.record(MsgText, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(MsgText);
        });
    }
}
