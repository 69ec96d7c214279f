/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLocaleChangeEvent extends PlayerEvent {
    private final String locale;

    public PlayerLocaleChangeEvent(Player player, String locale) {
        super(player);
        this.locale = locale;
    }

    public String getLocale() {
        return locale;
    }
}
