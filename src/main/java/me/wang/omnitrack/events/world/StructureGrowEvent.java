/*
 * Watches trees and other structures as they grow, and can block growth either outright or by
 * species through a configurable filter list. The cancel decision is made first, and then a
 * message with the location, species name and resulting cancelled state goes to the recorder.
 */
package me.wang.omnitrack.events.world;

import java.util.List;

import lombok.val;
import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class StructureGrowEvent implements Listener {
    private final String identity = "StructureGrowEvent";

    @EventHandler
    public void WorldEvent(org.bukkit.event.world.StructureGrowEvent e) {
        val recorder = new EventRecorder(identity, e);
        recorder.runnable(() -> {
            // A forced cancel skips the filter entirely. The filter only ever sets cancelled, so
            // growth already cancelled elsewhere stays cancelled.
            if (OmniTrack.events.getBoolean(identity + ".cancelled")) e.setCancelled(true);
            else if (OmniTrack.events.getBoolean(identity + ".filter.enable")) {
                // whitelist mode cancels unlisted species, blacklist mode cancels listed ones
                List<String> list = OmniTrack.events.getStringList(identity + ".filter.list");
                // Example: the list holds JUNGLE, the species is BIRCH and whitelist is true, so
                // the else branch runs and growth is cancelled. With whitelist false, the same
                // BIRCH growth passes.
                if (list.contains(e.getSpecies().name())) {
                    if (!OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        e.setCancelled(true);
                    }
                } else {
                    if (OmniTrack.events.getBoolean(identity + ".filter.whitelist")) {
                        e.setCancelled(true);
                    }
                }
            }
            // The message is built after all filtering, so its cancelled flag reports the final
            // decision.
            Location location = e.getLocation();
            String info = String.format("位于%s世界的%s,%s,%s 有机结构%s试图生长(是否取消:%s)", location.getWorld().getName(),
                    location.getBlockX(), location.getBlockY(), location.getBlockZ(), e.getSpecies().name(),
                    e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".record")) recorder.record(info, e.isCancelled());
            if (OmniTrack.events.getBoolean(identity + ".log")) recorder.trigger(info);
        });
    }
}
