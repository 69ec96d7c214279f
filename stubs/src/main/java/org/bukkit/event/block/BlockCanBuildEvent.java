/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.block;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class BlockCanBuildEvent extends BlockEvent {
    private final Material material;
    private boolean buildable;

    public BlockCanBuildEvent(Block block, Material material, boolean buildable) {
        super(block);
        this.material = material;
        this.buildable = buildable;
    }

    public Material getMaterial() {
        return material;
    }

    public boolean isBuildable() {
        return buildable;
    }

    public void setBuildable(boolean buildable) {
        this.buildable = buildable;
    }
}
