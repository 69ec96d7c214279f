/*
 * Handles a player opening an inventory. It may cancel the opening by settings, then reports the
 * player, the player's position, the inventory type and the cancel state. Under the
 * InventoryOpenEvent prefix, cancelled blocks every opening. The filter keys block by inventory
 * title, as a block list or a whitelist. record and log choose the outputs.
 */
package me.wang.omnitrack.events.inventory.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class InventoryOpenEvent implements Listener {
	private final String identity = "InventoryOpenEvent";

	@EventHandler
	public void InvEvent(org.bukkit.event.inventory.InventoryOpenEvent e) {
		EventRecorder recorder = new EventRecorder(identity,e);
		recorder.runnable(()->{
			if (OmniTrack.events.getBoolean(identity+".cancelled")) {
				e.setCancelled(true);
			}else if (OmniTrack.events.getBoolean(identity+".filter.enable")) {
				List<String> list = OmniTrack.events.getStringList(identity+".filter.list");
				// Unlike the other filters, this one compares the inventory's title, not a
				// material name, while the message below reports the inventory's type instead.
				// With whitelist true, any title not in the list is cancelled.
				if (list.contains(e.getInventory().getTitle())) {
					if (!OmniTrack.events.getBoolean(identity+".filter.whitelist")) {
						e.setCancelled(true);
					}
				} else if (OmniTrack.events.getBoolean(identity+".filter.whitelist")) {
					e.setCancelled(true);
				}
			}
			// The cast requires the one opening the inventory to be a Player.
			Player player = (Player) e.getPlayer();
			Location location = player.getLocation();
			String message = String.format("玩家 %s位于%s世界的%s,%s,%s 打开了物品栏%s,(是否取消:%s)",
					player.getName(),
					location.getWorld().getName(),
					location.getBlockX(),
					location.getBlockY(),
					location.getBlockZ(),
					e.getInventory().getType().name(),
					e.isCancelled());
			if(OmniTrack.events.getBoolean(identity+".record")) {
				recorder.record(message, e.isCancelled());
			}
			if(OmniTrack.events.getBoolean(identity+".log")) {
				recorder.trigger(message);
			}
		});
	}

}
