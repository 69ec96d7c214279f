/*
 * Reports an inventory being closed: the player, the player's world and block coordinates, and the
 * inventory's type. The InventoryCloseEvent record and log settings choose whether the message is
 * stored, logged, both or neither.
 */
package me.wang.omnitrack.events.inventory.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class InventoryCloseEvent implements Listener{
	private final String identity = "InventoryCloseEvent";

	@EventHandler
	public void InvEvent(org.bukkit.event.inventory.InventoryCloseEvent e) {
		EventRecorder recorder = new EventRecorder(identity,e);
		recorder.runnable(()->{
			// The cast requires the one closing the inventory to be a Player.
			Player player = (Player) e.getPlayer();
			Location location = player.getLocation();
			String message = String.format("玩家 %s位于%s世界的%s,%s,%s 关闭了物品栏%s",
					player.getName(),
					location.getWorld().getName(),
					location.getBlockX(),
					location.getBlockY(),
					location.getBlockZ(),
					e.getInventory().getType().name());
			if(OmniTrack.events.getBoolean(identity+".record")) {
				// A close cannot be cancelled here, so the record is always marked as not
				// cancelled.
				recorder.record(message, false);
			}
			if(OmniTrack.events.getBoolean(identity+".log")) {
				recorder.trigger(message);
			}
		});
	}

}
