/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityCombustByEntityEvent extends EntityCombustEvent {
    private final Entity combuster;

    public EntityCombustByEntityEvent(Entity entity, Entity combuster) {
        super(entity);
        this.combuster = combuster;
    }

    public Entity getCombuster() {
        return combuster;
    }
}
