/*
 * Tracks block ignition: applies the config cancel and material filter under the BlockIgniteEvent
 * prefix, then describes who or what lit which block, where, and why, and hands that line to an
 * EventRecorder. Unlike the purely positional handlers, it also reports the ignition cause and the
 * player, when there is one.
 */
package me.wang.omnitrack.events.block;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BlockIgniteEvent implements Listener {
    private final String identity = "BlockIgniteEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockIgniteEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // Global cancel wins over the filter; the filter runs only when this is false.
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else {
                if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                    List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                    Block block = e.getBlock();
                    // The filter checks the block being ignited, e.g. list [TNT] with whitelist
                    // off cancels lighting TNT but lets NETHERRACK burn.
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
            // Ignitions with no player, such as lava or spreading fire, make getPlayer() return
            // null, so this placeholder label stays in the message.
            String username = "非玩家";
            if (e.getPlayer() != null) {
                username = e.getPlayer().getName();
            }
            // Placeholders: actor name, world, X, Y, Z, block material, ignite cause enum name,
            // cancel flag.
            String log = String.format("玩家 %s点燃了位于%s世界的%s,%s,%s 的方块%s,点燃原因:%s(是否取消:%s)",
                    username, location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), block.getType().name(),
                    e.getCause().name(),
                    e.isCancelled());
            // Passes the final cancel state, including one the filter just set.
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                recorder.record(log, e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(log);
            }
        });
    }
}
