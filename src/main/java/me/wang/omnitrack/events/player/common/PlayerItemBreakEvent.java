/*
 * Logs a player's tool or item running out of durability, with the world, block coordinates and
 * the broken item's material name. Nothing is cancelled or filtered.
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerItemBreakEvent implements Listener {
    private final String identity = "PlayerItemBreakEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerItemBreakEvent e){
        // A null broken item returns early, so the message's getType call is never reached without
        // an item.
        if(e.getBrokenItem() == null)
            return;
        EventRecorder er = new EventRecorder(identity,e);
        er.runnable(()->{
            Location location = e.getPlayer().getLocation();

            String message = String.format("玩家 %s位于世界%s %s,%s,%s的工具%s耐久消耗完毕",
                    e.getPlayer().getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.getBrokenItem().getType().name()
            );

            // Stored with cancelled false, since this handler has no cancel path.
            if(OmniTrack.events.getBoolean(identity+".record"))
                er.record(message,false);
            if(OmniTrack.events.getBoolean(identity+".log"))
                er.trigger(message);
        });
    }
}
