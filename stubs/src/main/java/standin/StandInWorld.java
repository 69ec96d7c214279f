/* Stand-in for a Minecraft world: just its name. */
package standin;

import org.bukkit.World;

public class StandInWorld implements World {
    private final String name;

    public StandInWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
