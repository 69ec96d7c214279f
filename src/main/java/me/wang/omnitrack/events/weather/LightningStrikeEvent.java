/*
 * Listens for lightning strikes and can cancel them, depending on settings read under this event's
 * identity key. It then builds a message with the world name and block coordinates and passes it
 * to an EventRecorder for storage and logging.
 */
package me.wang.omnitrack.events.weather;

import lombok.val;
import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class LightningStrikeEvent implements Listener {
    private final String identity = "LightningStrikeEvent";

    @EventHandler
    public void WeatherEvent(org.bukkit.event.weather.LightningStrikeEvent e) {
        val recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // Cancellation is applied before the message is built, so the reported cancelled flag
            // reflects both this setting and any earlier handler's cancellation.
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) e.setCancelled(true);
            Location location = e.getLightning().getLocation();
            String info = String.format("位于%s世界的%s,%s,%s 发生雷击(是否取消:%s)", location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record")) recorder.record(info, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log")) recorder.trigger(info);
        });
    }
}
