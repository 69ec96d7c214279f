/*
 * Handles players picking up arrows. Inside the recorder's runnable it cancels the pickup when the
 * key's cancelled flag is set, then builds a message with the name, world, block coordinates and
 * resulting cancel state. That message goes to record and trigger according to their flags.
 */
package me.wang.omnitrack.events.player.V1_9;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;
import me.wang.omnitrack.events.Registrar;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

@Registrar.Since(major = 1, minor = 9)
public class PlayerPickupArrowEvent implements Listener {
    private final String identity = "PlayerPickupArrowEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerPickupArrowEvent e){
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // Cancelling comes first so that the message and the flag given to record both show
            // this listener's decision.
            if(OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            }
            Player player = e.getPlayer();
            Location location = player.getLocation();
            String logMsg = String.format("玩家 %s位于%s世界的%s,%s,%s 尝试捡起箭(是否取消:%s)",
                    player.getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record")) {
                // A cancel made by an earlier listener also reaches record through this flag.
                recorder.record(logMsg, e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity + ".log")) {
                recorder.trigger(logMsg);
            }
        });
    }
}
