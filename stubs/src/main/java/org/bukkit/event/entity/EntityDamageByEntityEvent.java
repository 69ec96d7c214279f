/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity entity, double damage, Entity damager) {
        super(entity, damage);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
