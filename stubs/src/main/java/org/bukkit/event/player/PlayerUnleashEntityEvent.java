/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.entity.EntityEvent;

/**
 * This stub extends EntityEvent directly, whereas Bukkit's class extends EntityUnleashEvent with a
 * player-unleash reason.
 */
public class PlayerUnleashEntityEvent extends EntityEvent implements Cancellable {
    private final Player player;
    private boolean cancelled;

    public PlayerUnleashEntityEvent(Entity entity, Player player) {
        super(entity);
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
