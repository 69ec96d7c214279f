/*
 * Lets note-block playback be blocked and reports each note played. The handler reads settings
 * under this class's identity from OmniTrack.events: a global cancel, then a filter on the note
 * block's material. The report adds the note and instrument to the usual world, coordinates,
 * material and cancel state. It goes to EventRecorder for recording and/or logging.
 */
package me.wang.omnitrack.events.block;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class NotePlayEvent implements Listener {
    private final String identity = "NotePlayEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.NotePlayEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // The global switch cancels every note and skips the filter.
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                Block block = e.getBlock();
                // The filter sees only the block's material, not the note or instrument. With
                // whitelist on, any material not listed is cancelled; with it off, listed ones
                // are.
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
            // The note is rendered with its toString() and the instrument by its enum name. Both
            // come from the event, so they reflect its current values.
            String MsgText = String.format(
                    "位于%s世界的%s,%s,%s 的音符盒%s播放音符(是否取消:%s,音符:%s,乐器:%s)",
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    block.getType().name(),
                    e.isCancelled(),
                    e.getNote().toString(),
                    e.getInstrument().name()
            );
            // Both outputs use the same text; either flag may be set without the other.
            if (OmniTrack.events.getBoolean(identity + ".record")) recorder.record(MsgText, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(MsgText);
        });
    }
}
