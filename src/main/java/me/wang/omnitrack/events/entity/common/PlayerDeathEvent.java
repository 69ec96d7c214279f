/*
 * Listens for player deaths and, following settings under keys prefixed with the identity,
 * switches on keep-inventory for every death or only for deaths whose death message passes a text
 * filter. It then reports the player, world, block coordinates and keep-inventory state. All of
 * this runs inside the lambda given to EventRecorder.runnable, and the recorder receives the
 * record and log calls.
 */
package me.wang.omnitrack.events.entity.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerDeathEvent implements Listener
{
    private final String identity = "PlayerDeathEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.PlayerDeathEvent e)
    {
        EventRecorder recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled"))
            {
                // In this listener the "cancelled" switch is carried out as keep-inventory rather
                // than as a cancel.
                e.setKeepInventory(true);
            }
            else if (OmniTrack.events.getBoolean(identity + ".filter.enable"))
            {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                String message = e.getDeathMessage();
                boolean deny = false;
                // Entries are matched as substrings and one hit is enough: entry "lava" matches "X
                // tried to swim in lava". A null message never matches, so with whitelist true
                // such a death keeps its inventory.
                for(String str : list){
                    if (message != null && message.contains(str)){
                        deny = true;
                    }
                }
                if (deny)
                {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist"))
                    {
                        e.setKeepInventory(true);
                    }
                }
                else
                {
                    if (OmniTrack.events.getBoolean(identity + ".filter.whitelist"))
                    {
                        e.setKeepInventory(true);
                    }
                }
            }
            Player player = e.getEntity();
            Location loc = player.getLocation();
            String message = String.format("玩家 %s在位于%s世界的%s,%s,%s死亡(死亡不掉落:%s)", player.getName(), loc.getWorld().getName(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), e.getKeepInventory());
            if (OmniTrack.events.getBoolean(identity + ".record"))
            {
                // The flag passed to the recorder is keep-inventory, in the place where the other
                // listeners pass the cancel state.
                recorder.record(message, e.getKeepInventory());
            }
            if (OmniTrack.events.getBoolean(identity + ".log"))
            {
                recorder.trigger(message);
            }
        });
    }
}
