/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {
    private final Block blockAgainst;
    private final Player player;
    /**
     * This is fixed at construction here; Bukkit's event lets handlers change it with setBuild.
     */
    private final boolean canBuild;
    private boolean cancelled;

    public BlockPlaceEvent(Block block, Block blockAgainst, Player player, boolean canBuild) {
        super(block);
        this.blockAgainst = blockAgainst;
        this.player = player;
        this.canBuild = canBuild;
    }

    public Block getBlockAgainst() {
        return blockAgainst;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean canBuild() {
        return canBuild;
    }

    public Block getBlockPlaced() {
        return block;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
