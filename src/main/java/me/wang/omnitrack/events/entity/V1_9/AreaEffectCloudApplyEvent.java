/*
 * Describes a lingering potion cloud applying its effect, carrying the Registrar.Since annotation
 * with major 1 and minor 9. The event is never cancelled or filtered here. The cloud's block
 * position and base potion type are formatted, then recorded or logged according to the switches
 * under the identity prefix.
 */
package me.wang.omnitrack.events.entity.V1_9;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;
import me.wang.omnitrack.events.Registrar;

import org.bukkit.Location;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

@Registrar.Since(major = 1,minor = 9)
public class AreaEffectCloudApplyEvent implements Listener {
    private final String identity = "AreaEffectCloudApplyEvent";

    @EventHandler
    public void EntityEvent(org.bukkit.event.entity.AreaEffectCloudApplyEvent e) {
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            AreaEffectCloud areaEffectCloud =e.getEntity();
            Location location = areaEffectCloud.getLocation();
            String s = String.format("位于%s世界的%s,%s,%s 的滞留药水%s生效", location.getWorld().getName(),
                    location.getBlockX(), location.getBlockY(), location.getBlockZ(), areaEffectCloud.getBasePotionData().getType().name());
            if (OmniTrack.events.getBoolean(identity + ".record"))
                recorder.record(s,false);
            if (OmniTrack.events.getBoolean(identity + ".log"))
                recorder.trigger(s);
        });
    }
}
