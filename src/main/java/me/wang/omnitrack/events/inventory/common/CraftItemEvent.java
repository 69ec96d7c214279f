/*
 * Handles crafting results being taken. It may cancel the craft by settings, then reports the
 * player, a position, the cancel state and the result's material. The cancelled setting blocks
 * every craft. The filter settings block by result material, in block-list or whitelist mode. The
 * record and log settings choose whether the message is stored, logged, both or neither.
 */
package me.wang.omnitrack.events.inventory.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent implements Listener {
	private final String identity = "CraftItemEvent";


	@EventHandler
	public void InvEvent(org.bukkit.event.inventory.CraftItemEvent e) {
		// A null result means there is no output to filter or name, and the getType calls below
		// need one.
		if (e.getInventory().getResult() == null) {
		    return;
		}
		EventRecorder recorder = new EventRecorder(identity,e);
		recorder.runnable(()->{
			if (OmniTrack.events.getBoolean(identity+".cancelled")) {
				e.setCancelled(true);
			} else if (OmniTrack.events.getBoolean(identity+".filter.enable")) {
				List<String> list = OmniTrack.events.getStringList(identity+".filter.list");
				ItemStack itemStack = e.getInventory().getResult();
				// With whitelist true and list [DIAMOND_SWORD], crafting a STICK is not listed, so
				// it is cancelled. With whitelist false, only listed results are cancelled.
				if (list.contains(itemStack.getType().name())) {
					if (!OmniTrack.events.getBoolean(identity+".filter.whitelist")) {
						e.setCancelled(true);
					}
				} else if (OmniTrack.events.getBoolean(identity+".filter.whitelist")) {
					e.setCancelled(true);
				}
			}
			ItemStack itemStack = e.getInventory().getResult();
			// The cast requires the clicker to be a Player.
			Player player = (Player) e.getWhoClicked();
			// The coordinates are the crafting player's position, not the crafting block's.
			Location location = e.getWhoClicked().getLocation();
			String message = String.format("玩家 %s使用了位于%s世界的%s,%s,%s 的工作台,(是否取消:%s,合成品:%s)",
					player.getName(),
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
