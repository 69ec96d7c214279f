/*
 * Emails the configured address when a join brings the online count to or above the maximum player
 * count, provided warning.full is enabled.
 */
package me.wang.omnitrack.utils.web.events;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.utils.web.Email;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerJoinEvent implements Listener {
    @EventHandler
    public void join(org.bukkit.event.player.PlayerJoinEvent e){
        if(!OmniTrack.plugin.getConfig().getBoolean("warning.full")){
            return;
        }
        // Checked on every join, so each further join while the server is full sends another
        // email.
        if(!(OmniTrack.plugin.getServer().getOnlinePlayers().size() >= OmniTrack.plugin.getServer().getMaxPlayers())){
            return;
        }

        Email email = new Email("您的服务器人数已达到上限，未加入的玩家将无法加入服务器！建议调整服务器最大人数", "服务器满人");
        email.sendAsync();
    }

}
