/*
 * Lets a player's sign edit be blocked based on the text entered and reports the edit. Settings
 * come from OmniTrack.events under this class's identity. A global cancel comes first. Otherwise
 * an optional filter checks whether any configured string appears inside any of the new lines. The
 * report names the player, the sign's location and material, the cancel state and all four lines.
 * It is then recorded and/or logged through EventRecorder.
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

public class SignChangeEvent implements Listener {
    private final String identity = "SignChangeEvent";

    @EventHandler
    public void BlockEvent(org.bukkit.event.block.SignChangeEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                String[] lines = e.getLines();
                // Stays true once any pair matches; the loops run to the end without stopping
                // early.
                Boolean isMatch = false;
                for (String s : list) {
                    for (String l : lines) {
                        // This is a substring test, so list entry "abc" matches the line "xabcx".
                        // An empty list never matches, so with whitelist on every edit is
                        // cancelled.
                        if (l.contains(s))
                            isMatch = true;
                    }
                }
                // Matching text is cancelled in blacklist mode; in whitelist mode, text that
                // matches nothing is cancelled.
                if (isMatch) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        e.setCancelled(true);
                    }
                } else if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                    e.setCancelled(true);
                }
            }
            Block block = e.getBlock();
            Location location = block.getLocation();
            Player player=e.getPlayer();
            String MsgText = String.format(
                    "玩家 %s设置位于%s世界的%s,%s,%s 的牌子%s的内容(是否取消:%s,内容:%s,%s,%s,%s)",
                    player.getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    block.getType().name(),
                    e.isCancelled(),
                    e.getLine(0),
                    e.getLine(1),
                    e.getLine(2),
                    e.getLine(3)
            );
            // Record and log are checked separately, so both may run for one edit.
            if (OmniTrack.events.getBoolean(identity + ".record")) recorder.record(MsgText, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(MsgText);
        });
    }
}
