/*
 * Handles fuel starting to burn in a furnace. It may cancel the burn by settings, then reports the
 * furnace's world and block coordinates, the fuel's material and the cancel state. Under the
 * FurnaceBurnEvent prefix, cancelled blocks all fuel. filter.enable with filter.list and
 * filter.whitelist blocks by fuel material. record and log choose the outputs.
 */
package me.wang.omnitrack.events.inventory.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class FurnaceBurnEvent implements Listener {
	private final String identity = "FurnaceBurnEvent";

	@EventHandler
	public void InvEvent(org.bukkit.event.inventory.FurnaceBurnEvent e) {
		// Without fuel there is nothing to filter or name, and the getType calls below need it.
		if (e.getFuel() == null) {
		    return;
		}
		EventRecorder recorder = new EventRecorder(identity,e);
		recorder.runnable(()->{
			if (OmniTrack.events.getBoolean(identity+".cancelled")) {
				e.setCancelled(true);
			} else if (OmniTrack.events.getBoolean(identity+".filter.enable")) {
				List<String> list = OmniTrack.events.getStringList(identity+".filter.list");
				ItemStack itemStack = e.getFuel();
				// With whitelist false and list [LAVA_BUCKET], lava fuel is cancelled and coal
				// burns. With whitelist true, the same list lets only lava burn.
				if (list.contains(itemStack.getType().name())) {
					if (!OmniTrack.events.getBoolean(identity+".filter.whitelist")) {
						e.setCancelled(true);
					}
				} else if (OmniTrack.events.getBoolean(identity+".filter.whitelist")) {
					e.setCancelled(true);
				}
			}
			// Read again after filtering, so the message always describes the same fuel that was
			// checked.
			ItemStack itemStack = e.getFuel();
			Location location = e.getBlock().getLocation();
			String message = String.format("位于%s世界的%s,%s,%s 的燃料%s正在燃烧,(是否取消:%s)",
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
