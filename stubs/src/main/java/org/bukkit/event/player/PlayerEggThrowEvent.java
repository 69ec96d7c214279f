/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEggThrowEvent extends PlayerEvent {
    /**
     * Fixed here, unlike Bukkit's setHatching.
     */
    private final boolean hatching;

    public PlayerEggThrowEvent(Player player, boolean hatching) {
        super(player);
        this.hatching = hatching;
    }

    public boolean isHatching() {
        return hatching;
    }
}
