/*
 * Reports a player taking smelted items out of a furnace. It names the player, the furnace's world
 * and block coordinates, and the item's material. FurnaceExtractEvent.record stores the message
 * and FurnaceExtractEvent.log logs it. No setting here cancels anything.
 */
package me.wang.omnitrack.events.inventory.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class FurnaceExtractEvent implements Listener {
	private final String identity = "FurnaceExtractEvent";

	@EventHandler
	public void InvEvent(org.bukkit.event.inventory.FurnaceExtractEvent e) {
		// Without an item type there is nothing to name, and material.name() below needs one.
		if (e.getItemType() == null) {
		    return;
		}
		EventRecorder recorder = new EventRecorder(identity,e);
		recorder.runnable(()->{
			Material material = e.getItemType();
			Player player = e.getPlayer();
			Location location = e.getBlock().getLocation();
			String message = String.format("玩家 %s从位于%s世界的%s,%s,%s 的熔炉取出物品%s",
					player.getName(),
					location.getWorld().getName(),
					location.getBlockX(),
					location.getBlockY(),
					location.getBlockZ(),
					material.name());
			if(OmniTrack.events.getBoolean(identity+".record")) {
				// Nothing can cancel the extraction here, so the record is always marked as not
				// cancelled.
				recorder.record(message, false);
			}
			if(OmniTrack.events.getBoolean(identity+".log")) {
				recorder.trigger(message);
			}
		});
	}

}
