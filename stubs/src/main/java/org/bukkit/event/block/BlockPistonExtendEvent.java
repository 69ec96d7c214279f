/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockPistonExtendEvent extends BlockPistonEvent {
    public BlockPistonExtendEvent(Block block) {
        super(block);
    }
}
