/*
 * Logs a player's tab-completion request in chat, with the world, block coordinates and the chat
 * text. The line is sent to record and trigger according to the key's flags, and completions are
 * left untouched.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerChatTabCompleteEvent implements Listener {
    /**
     * Key prefix for the record and log flags, and the name given to EventRecorder.
     */
    private final String identity = "PlayerChatTabCompleteEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerChatTabCompleteEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            Location location = e.getPlayer().getLocation();
            String logMsg = String.format("玩家 %s位于世界%s %s,%s,%s尝试补全聊天消息:%s",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.getChatMessage());
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                // false is passed because this handler never reads or sets a cancel state.
                recorder.record(logMsg, false);
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(logMsg);
            }
        });
    }
}
