/*
 * Logs a player emptying a bucket at the player's own block position. The line goes to record and
 * trigger according to the key's flags, and the handler never cancels the event.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerBucketEmptyEvent implements Listener {
    private final String identity = "PlayerBucketEmptyEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerBucketEmptyEvent e){
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            Location location = e.getPlayer().getLocation();
            String logMsg = String.format("玩家 %s位于世界%s %s,%s,%s用完了一只桶",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ());
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                // The event's cancel state goes to record even though the message text leaves it
                // out, so a cancel by an earlier listener is visible only there.
                recorder.record(logMsg, e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(logMsg);
            }
        });
    }
}
