/*
 * Logs a player's attempt to get into bed, together with whether the event is cancelled at this
 * point. The position given is the bed block's world and coordinates rather than the player's. The
 * line goes to record and trigger according to the key's flags.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerBedEnterEvent implements Listener {
    private final String identity = "PlayerBedEnterEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerBedEnterEvent e){
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // The bed block's location is used, so the coordinates are those of the bed itself.
            Location location = e.getBed().getLocation();
            String logMsg = String.format("玩家 %s尝试躺在位于世界%s %s,%s,%s的床上(是否取消:%s)",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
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
