/*
 * Reports when a world's spawn point moves. It builds a message from the previous spawn location's
 * world and block coordinates and passes it to the recorder when the record or log keys are
 * enabled.
 */
package me.wang.omnitrack.events.world;

import lombok.val;
import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SpawnChangeEvent implements Listener {
    private final String identity = "SpawnChangeEvent";

    @EventHandler
    public void WorldEvent(org.bukkit.event.world.SpawnChangeEvent e) {
        val recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            Location location = e.getPreviousLocation();
            String info = String.format("世界%s出生点改变(原出生点：%s,%s,%s)", location.getWorld().getName(),
                    location.getBlockX(), location.getBlockY(), location.getBlockZ());

            // Bukkit's SpawnChangeEvent is not cancellable, so there is no cancelled setting here
            // and record is always passed false.
            if (OmniTrack.events.getBoolean(identity + ".record")) recorder.record(info, false);
            if (OmniTrack.events.getBoolean(identity + ".log")) recorder.trigger(info);
        });
    }
}
