/*
 * Handles a furnace finishing a smelt. It may cancel it by settings, then reports the furnace's
 * world and block coordinates, the source item's material and the cancel state. Under the
 * FurnaceSmeltEvent prefix, cancelled blocks every smelt. The filter keys block by source
 * material, either as a block list or a whitelist. record and log choose the outputs.
 */
package me.wang.omnitrack.events.inventory.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class FurnaceSmeltEvent implements Listener {
	private final String identity = "FurnaceSmeltEvent";

	@EventHandler
	public void InvEvent(org.bukkit.event.inventory.FurnaceSmeltEvent e) {
		// Without a source item there is nothing to filter or name, and the getType calls below
		// need one.
		if (e.getSource() == null) {
		    return;
		}
		EventRecorder recorder = new EventRecorder(identity,e);
		recorder.runnable(()->{
			if (OmniTrack.events.getBoolean(identity+".cancelled")) {
				e.setCancelled(true);
			} else if (OmniTrack.events.getBoolean(identity+".filter.enable")) {
				List<String> list = OmniTrack.events.getStringList(identity+".filter.list");
				ItemStack itemStack = e.getSource();
				// The source item being smelted is matched, not the product. With whitelist true
				// and list [IRON_ORE], smelting GOLD_ORE is cancelled.
				if (list.contains(itemStack.getType().name())) {
					if (!OmniTrack.events.getBoolean(identity+".filter.whitelist")) {
						e.setCancelled(true);
					}
				} else if (OmniTrack.events.getBoolean(identity+".filter.whitelist")) {
					e.setCancelled(true);
				}
			}
			ItemStack itemStack = e.getSource();
			Location location = e.getBlock().getLocation();
			String message = String.format("位于%s世界的%s,%s,%s 的物品%s熔炼完毕,(是否取消:%s)",
					location.getWorld().getName(),
					location.getBlockX(),
					location.getBlockY(),
					location.getBlockZ(),
					itemStack.getType().name(),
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
