/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityDamageByBlockEvent extends EntityDamageEvent {
    private final Block damager;

    public EntityDamageByBlockEvent(Entity entity, double damage, Block damager) {
        super(entity, damage);
        this.damager = damager;
    }

    public Block getDamager() {
        return damager;
    }
}
