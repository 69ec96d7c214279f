/*
 * Reports every inventory click: the player, the player's world and block coordinates, the clicked
 * inventory's type, the clicked item's material and whether the click is cancelled. The
 * InventoryClickEvent settings decide whether to store and log the message. This listener never
 * changes the cancel state.
 */
package me.wang.omnitrack.events.inventory.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent implements Listener{
	private final String identity = "InventoryClickEvent";

	@EventHandler
	public void InvEvent(org.bukkit.event.inventory.InventoryClickEvent e) {
		EventRecorder recorder = new EventRecorder(identity,e);
		recorder.runnable(()->{
			ItemStack itemStack = e.getCurrentItem();
			// Stays null when the clicked slot is empty, and String.format then prints the text
			// null for it.
			String name = null;
			if(itemStack!=null) {
				name = itemStack.getType().name();
			}
			// The cast requires the clicker to be a Player.
			Player player = (Player) e.getWhoClicked();
			Location location = player.getLocation();
			String message = String.format("玩家 %s位于%s世界的%s,%s,%s 点击了物品栏%s中的物品%s,(是否取消:%s)",
					player.getName(),
					location.getWorld().getName(),
					location.getBlockX(),
					location.getBlockY(),
					location.getBlockZ(),
					// clicks outside the inventory window have no clicked inventory
					e.getClickedInventory() == null ? null : e.getClickedInventory().getType().name(),
					name,
					e.isCancelled());
			if(OmniTrack.events.getBoolean(identity+".record")) {
				// The flag reflects only cancellations made earlier by other listeners, since this
				// one sets none.
				recorder.record(message, e.isCancelled());
			}
			if(OmniTrack.events.getBoolean(identity+".log")) {
				recorder.trigger(message);
			}
		});
	}

}
