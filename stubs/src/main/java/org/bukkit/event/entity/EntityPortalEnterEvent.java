/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityPortalEnterEvent extends EntityEvent {
    public EntityPortalEnterEvent(Entity entity) {
        super(entity);
    }
}
