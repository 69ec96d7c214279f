/*
 * Logs a player moving between worlds. getFrom names the world that was left, while the player's
 * current location gives the new world and block coordinates. The line goes to record and trigger
 * according to the key's flags.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerChangedWorldEvent implements Listener {
    private final String identity = "PlayerChangedWorldEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerChangedWorldEvent e){
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // This is read after the change, so it gives the position in the destination world.
            Location location = e.getPlayer().getLocation();
            String logMsg = String.format("玩家 %s从世界%s到了世界%s %s,%s,%s",
                    e.getPlayer().getName(),
                    e.getFrom().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ());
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
