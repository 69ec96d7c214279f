/*
 * Audits buildability checks for a block being placed against an existing one, using
 * setBuildable(false) where the other listeners cancel. Config under BlockCanBuildEvent decides
 * whether to deny every placement or filter them, and the result is recorded and/or logged.
 */
package me.wang.omnitrack.events.block;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Audits placement checks; the outcome flag is whether the placement was stopped (not buildable).
 */
public class BlockCanBuildEvent implements Listener {

    private final String identity = "BlockCanBuildEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockCanBuildEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setBuildable(false);
            } else {
                if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                    List<String> ids = OmniTrack.events.getStringList(identity + ".filter.list");
                    Block block = e.getBlock();
                    // Filter entries pair the target block's material with the placed material,
                    // e.g. GRASS_BLOCK:STONE. Whitelist mode denies pairs that are not listed, and
                    // blacklist mode denies listed ones.
                    if (ids.contains(block.getType().name()+":"+e.getMaterial().name())) {
                        if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        } else {
                            e.setBuildable(false);
                        }
                    } else {
                        if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                            e.setBuildable(false);
                        }
                    }
                }
            }

            Block block = e.getBlock();
            Location loc = block.getLocation();

            // The last format argument and the recorded flag are the negation of isBuildable. They
            // are read after the filter, so a denial made just above shows as true.
            String msg = String.format("位于%s世界的%s,%s,%s 的方块%s上被放置了一个方块%s(是否取消:%s)", loc.getWorld().getName(), loc.getBlockX(),
                    loc.getBlockY(), loc.getBlockZ(), block.getType().name(),e.getMaterial().name(), !e.isBuildable());
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                recorder.record(msg, !e.isBuildable());
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(msg);
            }
        });

    }
}
