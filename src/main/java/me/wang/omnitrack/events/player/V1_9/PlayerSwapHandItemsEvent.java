/*
 * Handles players swapping main-hand and off-hand items. It cancels the swap when the key's
 * cancelled flag is set, then formats the player's name, world, block coordinates and resulting
 * cancel state. The line goes to record and trigger according to their flags.
 */
package me.wang.omnitrack.events.player.V1_9;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;
import me.wang.omnitrack.events.Registrar;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Registrar.Since tags this listener with major 1, minor 9, like the other V1_9 listeners.
 */
@Registrar.Since(major = 1, minor = 9)
public class PlayerSwapHandItemsEvent implements Listener {
    private final String identity = "PlayerSwapHandItemsEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerSwapHandItemsEvent e){
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // Runs before the message is built so that isCancelled() already includes this block.
            if(OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            }
            Player player = e.getPlayer();
            Location location = player.getLocation();
            String logMsg = String.format("玩家 %s位于%s世界的%s,%s,%s 使用快捷键互换主手和副手的物品(是否取消:%s)",
                    player.getName(),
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
