/*
 * Reports changes in the redstone current a block receives, giving its location, material and the
 * old and new signal strengths, and passes that line to an EventRecorder. Unlike the other block
 * handlers it has no cancel or filter step, since this event is not cancellable and can only
 * change the new current.
 */
package me.wang.omnitrack.events.block;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BlockRedstoneEvent implements Listener {
    private final String identity = "BlockRedstoneEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.BlockRedstoneEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // Runs straight to message building because there is nothing to cancel.
            Block block = e.getBlock();
            Location location = block.getLocation();
            // Placeholders: world, X, Y, Z, material, old current, new current.
            String log = String.format("位于%s世界的%s,%s,%s 的方块%s接受到的红石信号变化(原信号大小:%s,信号大小:%s)",
                    location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), block.getType().name(),
                    e.getOldCurrent(), e.getNewCurrent());
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                // Always passes false as the cancel flag, because this event has no cancelled
                // state.
                recorder.record(log, false);
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(log);
            }
        });
    }
}
