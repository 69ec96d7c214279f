/*
 * Handles brewing stands starting a brew. It may first cancel the brew, then it reports the
 * viewers, the stand's position, the cancel state and the ingredient's material. Settings under
 * the BrewEvent prefix drive each step: cancelled blocks every brew; filter.enable, filter.list
 * and filter.whitelist block by ingredient; record and log choose where the message goes. The
 * message is built after the cancel decision, so its flag shows that decision.
 */
package me.wang.omnitrack.events.inventory.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class BrewEvent implements Listener {
	private final String identity = "BrewEvent";

	@EventHandler
	public void InvEvent(org.bukkit.event.inventory.BrewEvent e) {
		// Without an ingredient there is nothing to filter or name, and the getType calls below
		// need one.
		if (e.getContents().getIngredient() == null) {
		    return;
		}
		EventRecorder recorder = new EventRecorder(identity,e);
		recorder.runnable(()->{
			if (OmniTrack.events.getBoolean(identity+".cancelled")) {
				e.setCancelled(true);
			} else if (OmniTrack.events.getBoolean(identity+".filter.enable")) {
				List<String> list = OmniTrack.events.getStringList(identity+".filter.list");
				ItemStack itemStack = e.getContents().getIngredient();
				// Entries are matched exactly against material names. With whitelist false, a
				// listed ingredient is cancelled. With whitelist true, only listed ones pass: for
				// list [NETHER_WART], an ingredient of SUGAR is not listed, so the brew is
				// cancelled.
				if (list.contains(itemStack.getType().name())) {
					if (!OmniTrack.events.getBoolean(identity+".filter.whitelist")) {
						e.setCancelled(true);
					}
				} else if (OmniTrack.events.getBoolean(identity+".filter.whitelist")) {
					e.setCancelled(true);
				}
			}
			ItemStack itemStack = e.getContents().getIngredient();
			// Viewers come from the stand's own inventory, so the list can be empty when nobody
			// has the stand open.
			List<HumanEntity> players = e.getContents().getHolder().getInventory().getViewers();
			Location location = e.getBlock().getLocation();
			String message = String.format("实体(玩家或其他生物) %s使用了位于%s世界的%s,%s,%s 的酿造台,(是否取消:%s,原料:%s)",
					players.toString(),
					location.getWorld().getName(),
					location.getBlockX(),
					location.getBlockY(),
					location.getBlockZ(),
					e.isCancelled(),
					itemStack.getType().name());
			if(OmniTrack.events.getBoolean(identity+".record")) {
				recorder.record(message, e.isCancelled());
			}
			if(OmniTrack.events.getBoolean(identity+".log")) {
				recorder.trigger(message);
			}
		});
	}
}
