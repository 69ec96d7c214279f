/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
    /**
     * Fixed here, unlike Bukkit's setRespawnLocation.
     */
    private final Location respawnLocation;
    private final boolean bedSpawn;

    public PlayerRespawnEvent(Player player, Location respawnLocation, boolean bedSpawn) {
        super(player);
        this.respawnLocation = respawnLocation;
        this.bedSpawn = bedSpawn;
    }

    public Location getRespawnLocation() {
        return respawnLocation;
    }

    public boolean isBedSpawn() {
        return bedSpawn;
    }
}
