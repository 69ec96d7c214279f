/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * The death message is fixed here, while Bukkit's event lets listeners replace it with
 * setDeathMessage.
 */
public class PlayerDeathEvent extends EntityDeathEvent {
    private final String deathMessage;
    private boolean keepInventory;

    public PlayerDeathEvent(Player entity, String deathMessage, boolean keepInventory) {
        super(entity);
        this.deathMessage = deathMessage;
        this.keepInventory = keepInventory;
    }

    @Override
    public Player getEntity() {
        return (Player) entity;
    }

    public String getDeathMessage() {
        return deathMessage;
    }

    public boolean getKeepInventory() {
        return keepInventory;
    }

    public void setKeepInventory(boolean keepInventory) {
        this.keepInventory = keepInventory;
    }
}
