/*
 * Handles the event fired when an item is placed in an enchanting table, inside a task handed to
 * EventRecorder.runnable. The event can be force-cancelled by a global flag, or filtered by the
 * item's material name. A description of the player, world, table coordinates, item and final
 * cancelled state is then recorded, logged, or both, depending on the switches under the identity
 * prefix.
 */
package me.wang.omnitrack.events.enchantment;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PrepareItemEnchantEvent implements Listener {
    private final String identity = "PrepareItemEnchantEvent";

    @EventHandler
    public void EnchantmentEvent(org.bukkit.event.enchantment.PrepareItemEnchantEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                // The material name must match exactly. For example, with BOOK in the list and
                // whitelist off, placing a book is cancelled; with whitelist on, only listed
                // materials escape cancellation.
                if (list.contains(e.getItem().getType().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                } else {
                    if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                }
            }
            Block block = e.getEnchantBlock();
            Location location = block.getLocation();
            Player player = e.getEnchanter();
            // The description is built after the filter, so isCancelled reports any cancel made
            // above as well as one set by another listener.
            String s = String.format("玩家 %s将物品%s放入位于%s世界的%s,%s,%s 的附魔台中(是否取消:%s)", player.getName(),e.getItem().getType().name(), location.getWorld().getName(),
                    location.getBlockX(), location.getBlockY(), location.getBlockZ(), e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(s,e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(s);
        });
    }
}
