/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

public class EntityBreakDoorEvent extends EntityChangeBlockEvent {
    public EntityBreakDoorEvent(LivingEntity entity, Block block) {
        super(entity, block);
    }

    @Override
    public LivingEntity getEntity() {
        return (LivingEntity) entity;
    }
}
