/*
 * Handles thunder changes per world. An optional setting cancels the change, and then a message
 * naming the world and the final cancelled state is recorded, logged, or both, through an
 * EventRecorder.
 */
package me.wang.omnitrack.events.weather;

import lombok.val;
import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ThunderChangeEvent implements Listener {
    private final String identity = "ThunderChangeEvent";

    @EventHandler
    public void WeatherEvent(org.bukkit.event.weather.ThunderChangeEvent e) {
        val recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) e.setCancelled(true);
            // isCancelled is read after the cancel step, so a cancel forced by config shows as
            // true in the message.
            String info = String.format("世界%s正在打雷(是否取消:%s)", e.getWorld().getName(), e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record")) recorder.record(info, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log")) recorder.trigger(info);
        });
    }
}
