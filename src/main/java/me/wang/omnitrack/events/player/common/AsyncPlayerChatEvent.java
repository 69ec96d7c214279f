/*
 * Moderates and logs chat. When the key's cancelled flag is set, every message is blocked.
 * Otherwise an optional filter checks the text against a configured word list in blacklist or
 * whitelist mode. After that, the message, the player's position and the final cancel state are
 * formatted and passed to record and trigger according to their flags.
 */
package me.wang.omnitrack.events.player.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class AsyncPlayerChatEvent implements Listener {
    private final String identity = "AsyncPlayerChatEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.AsyncPlayerChatEvent e){
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if(OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if(OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> msgList = OmniTrack.events.getStringList(identity + ".filter.list");
                String msg = e.getMessage();
                boolean isContain = false;
                // Matching is by case-sensitive substring, and the first hit ends the loop. For
                // example, the entry "abc" matches "xabcx". With an empty list nothing matches, so
                // whitelist mode cancels every message and blacklist mode cancels none.
                for (String msgListItem : msgList) {
                    if(msg.contains(msgListItem)) {
                        isContain = true;
                        break;
                    }
                }
                // Whitelist mode cancels messages matching no entry; otherwise matching messages are cancelled
                if (isContain) {
                    if(!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        e.setCancelled(true);
                    }
                } else {
                    if(OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        e.setCancelled(true);
                    }
                }
            }
            Player player = e.getPlayer();
            Location location = player.getLocation();
            // Built after filtering so the cancel state shown is final for this listener.
            String logMsg = String.format("玩家 %s位于%s世界的%s,%s,%s 发送消息%s(是否取消:%s)",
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
