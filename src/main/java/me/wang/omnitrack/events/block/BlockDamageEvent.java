/*
 * Audits players starting to damage a block, in the same shape as the break listener. Config under
 * BlockDamageEvent may cancel all such events or filter them by the block's material. A message
 * naming the player, world, coordinates, material and final cancelled state is then recorded
 * and/or logged.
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

public class BlockDamageEvent implements Listener {

    private final String identity = "BlockDamageEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockDamageEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // Blanket cancellation wins over the filter, which runs only when it is off.
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else {
                if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                    List<String> ids = OmniTrack.events.getStringList(identity + ".filter.list");
                    Block block = e.getBlock();
                    // Whitelist mode cancels blocks missing from the list, and blacklist mode
                    // cancels those on it. With list [OBSIDIAN] and whitelist off, damaging
                    // OBSIDIAN is cancelled and damaging DIRT passes.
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
            Player p = e.getPlayer();
            String msg = String.format("玩家 %s破坏了位于%s世界的%s,%s,%s 的方块%s(是否取消:%s)", p.getName(), loc.getWorld().getName(), loc.getBlockX(),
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
