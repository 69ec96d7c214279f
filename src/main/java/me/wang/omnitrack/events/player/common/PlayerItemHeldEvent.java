/*
 * Logs a player switching the held hotbar slot, naming the material in the newly selected slot,
 * with the world, block coordinates and the event's cancelled flag.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerItemHeldEvent implements Listener {
    private final String identity = "PlayerItemHeldEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerItemHeldEvent e){
        // A switch to a slot whose item is null is skipped before any recorder is made, so only
        // switches onto an item are logged. The message then reads the same slot again for its
        // material name.
        if(e.getPlayer().getInventory().getItem(e.getNewSlot()) == null)
            return;
        EventRecorder er = new EventRecorder(identity,e);
        er.runnable(()->{
            Location location = e.getPlayer().getLocation();

            String message = String.format("玩家 %s位于世界%s %s,%s,%s手持物品%s(是否取消:%s)",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.getPlayer().getInventory().getItem(e.getNewSlot()).getType().name(),
                    e.isCancelled()
            );

            if(OmniTrack.events.getBoolean(identity+".record"))
                er.record(message,e.isCancelled());
            if(OmniTrack.events.getBoolean(identity+".log"))
                er.trigger(message);
        });
    }
}
