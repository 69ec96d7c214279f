/*
 * Logs a player leaving a bed, using the bed block's world and coordinates. The line is sent to
 * record and trigger as the record and log flags under the key allow, and nothing is cancelled.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerBedLeaveEvent implements Listener {
    private final String identity = "PlayerBedLeaveEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerBedLeaveEvent e){
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // The position comes from the bed, not from the player.
            Location location = e.getBed().getLocation();
            String logMsg = String.format("玩家 %s尝试离开位于世界%s %s,%s,%s的床",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ());
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                // false is passed because this handler carries no cancel state.
                recorder.record(logMsg, false);
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(logMsg);
            }
        });
    }
}
