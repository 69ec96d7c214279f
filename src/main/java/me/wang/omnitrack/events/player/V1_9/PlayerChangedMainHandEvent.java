/*
 * Logs players switching their main hand. The handler wraps its work in an EventRecorder built
 * from the event and this class's key. It formats a line with the player's name, world and block
 * coordinates, then passes it to record and trigger as the record and log flags under that key
 * allow.
 */
package me.wang.omnitrack.events.player.V1_9;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;
import me.wang.omnitrack.events.Registrar;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

@Registrar.Since(major = 1, minor = 9)
public class PlayerChangedMainHandEvent implements Listener {
    /**
     * Prefix for the config flags read below and the key given to EventRecorder.
     */
    private final String identity = "PlayerChangedMainHandEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerChangedMainHandEvent e){
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            Location location = e.getPlayer().getLocation();
            String logMsg = String.format("玩家 %s位于世界%s %s,%s,%s切换了主手",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ());
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                recorder.record(logMsg, false);
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(logMsg);
            }
        });
    }
}
