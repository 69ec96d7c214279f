/*
 * Logs each pre-login attempt with the name, UUID, address and current login result. The line is
 * sent to record and trigger when their flags are set, and the result itself is never changed.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class AsyncPlayerPreLoginEvent implements Listener {
    private final String identity = "AsyncPlayerPreLoginEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.AsyncPlayerPreLoginEvent e) {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            String logMsg = String.format("玩家 %s(UUID:%s)尝试登录(IP:%s,登录状态:%s)",
                    e.getName(),
                    e.getUniqueId().toString(),
                    e.getAddress().toString(),
                    e.getLoginResult().name());
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                // false is passed because this handler reads no cancel state.
                recorder.record(logMsg, false);
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(logMsg);
            }
        });
    }
}
