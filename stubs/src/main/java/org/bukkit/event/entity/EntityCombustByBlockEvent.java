/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityCombustByBlockEvent extends EntityCombustEvent {
    private final Block combuster;

    public EntityCombustByBlockEvent(Entity entity, Block combuster) {
        super(entity);
        this.combuster = combuster;
    }

    public Block getCombuster() {
        return combuster;
    }
}
