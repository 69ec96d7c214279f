/*
 * Turns each player locale change into a message giving the player's name, world, block
 * coordinates and new locale, then hands it to an EventRecorder; storing and logging are switched
 * separately by the settings "PlayerLocaleChangeEvent.record" and "PlayerLocaleChangeEvent.log".
 */
package me.wang.omnitrack.events.player.common;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerLocaleChangeEvent implements Listener {
    private final String identity = "PlayerLocaleChangeEvent";
    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerLocaleChangeEvent e){
        EventRecorder recorder = new EventRecorder(identity,e);
        recorder.runnable(() -> {
            Location location = e.getPlayer().getLocation();
            String res = String.format("玩家 %s位于世界%s %s,%s,%s将语言切换为%s",e.getPlayer().getName(),location.getWorld().getName(),location.getBlockX(),location.getBlockY(),location.getBlockZ(),e.getLocale());
            if (OmniTrack.events.getBoolean(identity+".record")){
                // A locale change has no cancelled state, so false is always passed as the second
                // argument.
                recorder.record(res,false);
            }
            if (OmniTrack.events.getBoolean(identity+".log")){
                recorder.trigger(res);
            }
        });
    }
}
