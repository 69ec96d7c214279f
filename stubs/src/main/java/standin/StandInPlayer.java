/* Stand-in for a player on a Minecraft server: a human entity with its own inventory. */
package standin;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

public class StandInPlayer extends StandInEntity implements Player {
    private final StandInInventory inventory;
    private boolean op;

    public StandInPlayer(String name, Location location) {
        super(EntityType.PLAYER, name, location);
        this.inventory = new StandInInventory(InventoryType.PLAYER, "Inventory", this, location);
    }

    @Override
    public StandInInventory getInventory() {
        return inventory;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** The permissions that OmniTrack asks for (minecraft.command.*) are granted to ops alone, as by default. */
    @Override
    public boolean hasPermission(String name) {
        return op;
    }
}
