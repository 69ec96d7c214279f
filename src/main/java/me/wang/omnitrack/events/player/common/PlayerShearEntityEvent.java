/*
 * Reports each time a player shears an entity, optionally cancelling it first: when
 * "PlayerShearEntityEvent.cancelled" is on, the event is cancelled before the message is built, so
 * the cancelled state in the text and in the record includes that decision. The message then goes
 * to an EventRecorder for storing and/or logging.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerShearEntityEvent implements Listener {
    private final String identity = "PlayerShearEntityEvent";
    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerShearEntityEvent e){
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity+".cancelled")){
                e.setCancelled(true);
            }
            // The location is the shearing player's, not the sheared entity's.
            Player player = e.getPlayer();
            Location location = player.getLocation();
            String res = String.format("玩家 %s位于%s世界的%s,%s,%s 剪羊毛(是否取消:%s)",player.getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.isCancelled());
            if (OmniTrack.events.getBoolean(identity+".record")){
                recorder.record(res,e.isCancelled());
            }
            if (OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(res);
            }
        });
    }
}
