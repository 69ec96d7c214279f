/*
 * Audits blocks that drop experience, and only reports them. There is no cancel or filter step, so
 * the recorded outcome flag is always false. The keys BlockExpEvent.record and BlockExpEvent.log
 * switch the database row and the log line independently.
 */
package me.wang.omnitrack.events.block;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BlockExpEvent implements Listener {

    private final String identity = "BlockExpEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockExpEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            Block block = e.getBlock();
            Location loc = block.getLocation();

            // The message carries the world, block coordinates and material, but no cancelled
            // field.
            String msg = String.format("位于%s世界的%s,%s,%s 的方块%s产生经验", loc.getWorld().getName(), loc.getBlockX(),
                    loc.getBlockY(), loc.getBlockZ(), block.getType().name());

            if (OmniTrack.events.getBoolean(identity + ".record")) {
                recorder.record(msg, false);
            }

            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(msg);
            }
        });

    }
}
