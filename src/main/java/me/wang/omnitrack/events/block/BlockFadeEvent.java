/*
 * Audits blocks that fade, melt or vanish on their own, such as ice or snow. Config under
 * BlockFadeEvent may cancel all fades or filter them by the fading block's material before a
 * message is recorded and/or logged.
 */
package me.wang.omnitrack.events.block;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BlockFadeEvent implements Listener {

    private final String identity = "BlockFadeEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockFadeEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // Blanket cancellation takes priority, and the filter runs only when
            // BlockFadeEvent.cancelled is false.
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else {
                if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                    List<String> ids = OmniTrack.events.getStringList(identity + ".filter.list");
                    Block block = e.getBlock();
                    // The material tested is the block's current type. For example, with list
                    // [ICE] and whitelist off, ice is kept from melting while other fades go
                    // ahead.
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

            // Formatted after the decisions above, so the cancelled field is current.
            String msg = String.format("位于%s世界的%s,%s,%s 的方块%s因自然条件消退，融化，消失(是否取消:%s)", loc.getWorld().getName(),
                    loc.getBlockX(),
                    loc.getBlockY(), loc.getBlockZ(), block.getType().name(), e.isCancelled());

            if (OmniTrack.events.getBoolean(identity + ".record")) {
                recorder.record(msg, e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(msg);
            }
        });

    }
}
