/* Stand-in for a block of a Minecraft world: its type and place. */
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class StandInBlock implements Block {
    private final Location location;
    private final Material type;

    public StandInBlock(Location location, Material type) {
        this.location = location;
        this.type = type;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "Block{" + type + " at " + location + "}";
    }
}
