/*
 * Audits players breaking blocks. The handler builds an EventRecorder keyed by BlockBreakEvent and
 * runs a lambda that may first cancel the break from config, then formats a message and records
 * and/or logs it. All settings are read from OmniTrack.events under the BlockBreakEvent prefix.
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

public class BlockBreakEvent implements Listener {
    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockBreakEvent e) {
        EventRecorder recorder = new EventRecorder("BlockBreakEvent", e);
        recorder.runnable(() -> {
            // A true cancelled setting cancels every break and skips the filter entirely.
            if (OmniTrack.events.getBoolean("BlockBreakEvent.cancelled")) {
                e.setCancelled(true);
            } else {
                if (OmniTrack.events.getBoolean("BlockBreakEvent.filter.enable")) {
                    List<String> ids = OmniTrack.events.getStringList("BlockBreakEvent.filter.list");
                    Block block = e.getBlock();
                    // Filters on the block's material name. In whitelist mode an unlisted block is
                    // cancelled, and in blacklist mode a listed one is. For example, with list
                    // [STONE] and whitelist on, breaking DIRT is cancelled; with whitelist off,
                    // breaking STONE is cancelled. The filter only ever sets cancelled to true.
                    if (ids.contains(block.getType().name())) {
                        if (OmniTrack.events.getBoolean("BlockBreakEvent.filter.whitelist")) {
                        } else {
                            e.setCancelled(true);
                        }
                    } else {
                        if (OmniTrack.events.getBoolean("BlockBreakEvent.filter.whitelist")) {
                            e.setCancelled(true);
                        }
                    }
                }
            }

            Block block = e.getBlock();
            Location loc = block.getLocation();
            Player p = e.getPlayer();
            String msg = String.format("玩家 %s 破坏了位于%s世界的%s,%s,%s 的方块%s(是否取消:%s)", p.getName(), loc.getWorld().getName(), loc.getBlockX(),
                    loc.getBlockY(), loc.getBlockZ(), block.getType().name(), e.isCancelled());

            if (OmniTrack.events.getBoolean("BlockBreakEvent.record")) {
                recorder.record(msg, e.isCancelled());
            }

            if (OmniTrack.events.getBoolean("BlockBreakEvent.log")) {
                recorder.trigger(msg);
            }
        });

    }
}
