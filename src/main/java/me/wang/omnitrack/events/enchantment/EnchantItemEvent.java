/*
 * Listens for the Bukkit enchant-item event and, inside a task handed to EventRecorder.runnable,
 * may cancel the enchant based on settings stored under the identity prefix, then builds a
 * description and records or logs it. A global cancelled flag takes priority over the filter.
 * Otherwise an enabled filter matches the item's material together with one of the enchantments
 * about to be applied, and treats the list as either a whitelist or a blacklist. The description
 * is built after that decision, so its cancelled flag shows the final state.
 */
package me.wang.omnitrack.events.enchantment;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EnchantItemEvent implements Listener {
    /**
     * Prefix for every settings key read below, for example EnchantItemEvent.filter.list.
     */
    private final String identity = "EnchantItemEvent";

    @EventHandler
    public void EnchantmentEvent(org.bukkit.event.enchantment.EnchantItemEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) {
                e.setCancelled(true);
            } else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                // Filter entries have the form MATERIAL:ENCHANTMENT
                boolean isMatch = false;
                // One matching entry is enough to set isMatch. For example,
                // DIAMOND_SWORD:DAMAGE_ALL matches only when the item is a diamond sword and that
                // enchantment is among those to add.
                for (String s : list) {
                    String[] strings = s.split(":");
                    if (e.getItem().getType() == Material.getMaterial(strings[0]))
                        if (e.getEnchantsToAdd().containsKey(Enchantment.getByName(strings[1])))
                            isMatch = true;
                }

                // In blacklist mode a match is cancelled; in whitelist mode a non-match is
                // cancelled. Neither branch clears a cancel that another listener already set.
                if (isMatch) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                } else {
                    if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) e.setCancelled(true);
                }
            }
            Block block = e.getEnchantBlock();
            Location location = block.getLocation();
            Player player = e.getEnchanter();
            String s = String.format("玩家 %s使用位于%s世界的%s,%s,%s 的附魔台附魔物品%s(是否取消:%s,附魔信息:%s)", player.getName(), location.getWorld().getName(),
                    location.getBlockX(), location.getBlockY(), location.getBlockZ(), e.getItem().getType().name(), e.isCancelled(),e.getEnchantsToAdd().toString());
            // The record and log switches are independent, so one event can be stored, logged,
            // both or neither.
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(s,e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(s);
        });
    }
}
