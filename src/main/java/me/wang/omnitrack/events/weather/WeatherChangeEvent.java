/*
 * Handles weather changes per world in the same order as the other weather listeners. It first
 * applies an optional forced cancellation from config, then passes a message with the world name
 * and cancelled state to record and trigger when their keys are enabled.
 */
package me.wang.omnitrack.events.weather;

import lombok.val;
import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class WeatherChangeEvent implements Listener {
    private final String identity = "WeatherChangeEvent";

    @EventHandler
    public void WeatherEvent(org.bukkit.event.weather.WeatherChangeEvent e) {
        val recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) e.setCancelled(true);
            String info = String.format("世界%s天气发生改变(是否取消:%s)", e.getWorld().getName(), e.isCancelled());
            // Record and log are independent switches, so with both off only the optional
            // cancellation has any effect.
            if (OmniTrack.events.getBoolean(identity + ".record")) recorder.record(info, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log")) recorder.trigger(info);
        });
    }
}
