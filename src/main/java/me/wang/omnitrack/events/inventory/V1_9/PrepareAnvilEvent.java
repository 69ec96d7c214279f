/*
 * Reports items placed into an anvil: once the anvil's first slot holds something, it builds a
 * message with that item and the anvil's world and block coordinates. The message is stored when
 * PrepareAnvilEvent.record is true and logged when PrepareAnvilEvent.log is true. This listener
 * never cancels anything.
 */
package me.wang.omnitrack.events.inventory.V1_9;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;
import me.wang.omnitrack.events.Registrar;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

@Registrar.Since(major=1, minor=9)
public class PrepareAnvilEvent implements Listener{
	private final String identity = "PrepareAnvilEvent";

	@EventHandler
	public void InvEvent(org.bukkit.event.inventory.PrepareAnvilEvent e) {
		// Slot 0 is the anvil's first input slot. When it is empty there is no item to report, so
		// no recorder is created at all.
		if (e.getInventory().getItem(0) == null) {
		    return;
		}
		EventRecorder recorder = new EventRecorder(identity,e);
		recorder.runnable(()->{
			Location location = e.getInventory().getLocation();
			String message = String.format("物品 %s被放入位于%s世界的%s,%s,%s 的铁砧",
					e.getInventory().getItem(0),
					location.getWorld().getName(),
					location.getBlockX(),
					location.getBlockY(),
					location.getBlockZ());
			if(OmniTrack.events.getBoolean(identity+".record")) {
				// Nothing here can cancel the event, so the record is always marked as not
				// cancelled.
				recorder.record(message, false);
			}
			if(OmniTrack.events.getBoolean(identity+".log")) {
				recorder.trigger(message);
			}
		});
	}

}
