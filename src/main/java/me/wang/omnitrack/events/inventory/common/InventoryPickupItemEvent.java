/*
 * Handles a dropped item being taken into an inventory such as a hopper or hopper minecart. It may
 * cancel the pickup by settings, then reports the item's material, its world and block
 * coordinates, the receiving inventory's type and the cancel state. The InventoryPickupItemEvent
 * settings do the same jobs as for the other listeners: blanket cancel, material filter, record
 * and log.
 */
package me.wang.omnitrack.events.inventory.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class InventoryPickupItemEvent implements Listener {
	private final String identity = "InventoryPickupItemEvent";

	@EventHandler
	public void InvEvent(org.bukkit.event.inventory.InventoryPickupItemEvent e) {
		// Without an item entity there is nothing to filter or name, and getItemStack below needs
		// one.
		if (e.getItem() == null) {
		    return;
		}
		EventRecorder recorder = new EventRecorder(identity,e);
		recorder.runnable(()->{
			if (OmniTrack.events.getBoolean(identity+".cancelled")) {
				e.setCancelled(true);
			} else if (OmniTrack.events.getBoolean(identity+".filter.enable")) {
				List<String> list = OmniTrack.events.getStringList(identity+".filter.list");
				ItemStack itemStack = e.getItem().getItemStack();
				// With whitelist false and list [ROTTEN_FLESH], hoppers skip rotten flesh and take
				// everything else. With whitelist true, they take only rotten flesh.
				if (list.contains(itemStack.getType().name())) {
					if (!OmniTrack.events.getBoolean(identity+".filter.whitelist")) {
						e.setCancelled(true);
					}
				} else if (OmniTrack.events.getBoolean(identity+".filter.whitelist")) {
					e.setCancelled(true);
				}
			}
			ItemStack itemStack = e.getItem().getItemStack();
			// The position is the dropped item's own location, not the receiving inventory's.
			Location location = e.getItem().getLocation();
			String message = String.format("掉落物 %s被位于%s世界的%s,%s,%s 的漏斗/漏斗矿车%s收起,(是否取消:%s)",
					itemStack.getType().name(),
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
