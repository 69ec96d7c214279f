/*
 * Gates and logs player commands. When the key's cancelled flag is set, every command is blocked.
 * Otherwise an optional filter checks the command text against configured prefixes in blacklist or
 * whitelist mode. The final cancel state goes into the message and to record, and trigger gets the
 * same line according to the log flag.
 */
package me.wang.omnitrack.events.player.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerCommandPreprocessEvent implements Listener {
    private final String identity = "PlayerCommandPreprocessEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerCommandPreprocessEvent e){
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if(OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if(OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> msgList = OmniTrack.events.getStringList(identity + ".filter.list");
                Boolean isContain = false;
                // Matching is by case-sensitive prefix, with no early exit. Bukkit includes the
                // leading slash in the message, so entries need it too: "/tp" matches "/tp a b"
                // and also "/tpa".
                for (String msgListItem : msgList) {
                    if(e.getMessage().startsWith(msgListItem)) {
                        isContain = true;
                    }
                }
                // Whitelist mode cancels commands matching no prefix; otherwise matching commands are cancelled
                if (isContain) {
                    if(!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        e.setCancelled(true);
                    }
                } else {
                    // With an empty list nothing matches, so whitelist mode cancels every command
                    // and blacklist mode cancels none.
                    if(OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        e.setCancelled(true);
                    }
                }
            }
            Player player = e.getPlayer();
            Location location = player.getLocation();
            // Built after the filter so the cancel flag shown is final for this listener.
            String logMsg = String.format("玩家 %s位于%s世界的%s,%s,%s 尝试执行命令%s(是否取消:%s)",
                    player.getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.getMessage(),
                    e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                recorder.record(logMsg, e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(logMsg);
            }
        });
    }
}
