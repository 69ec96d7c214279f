/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatTabCompleteEvent extends PlayerEvent {
    private final String chatMessage;

    public PlayerChatTabCompleteEvent(Player player, String chatMessage) {
        super(player);
        this.chatMessage = chatMessage;
    }

    public String getChatMessage() {
        return chatMessage;
    }
}
