/* Stand-in for an inventory on a Minecraft server, of any type that OmniTrack's events carry. */
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.BrewerInventory;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory, AnvilInventory, BrewerInventory, CraftingInventory {
    private final InventoryType type;
    private final String title;
    private final InventoryHolder holder;
    private final Location location;
    /**
     * Every type gets 41 slots here, whatever its real size; an index past 40 throws.
     */
    private final ItemStack[] items = new ItemStack[41];
    private final List<HumanEntity> viewers = new ArrayList<>();

    /** A holder of null makes the inventory its own holder, as a block's inventory is held by the block. */
    public StandInInventory(InventoryType type, String title, InventoryHolder holder, Location location) {
        this.type = type;
        this.title = title;
        this.holder = holder != null ? holder : () -> this;
        this.location = location;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    /** Slot 3 of a brewing stand holds the ingredient. */
    @Override
    public ItemStack getIngredient() {
        return items[3];
    }

    /** Slot 0 of a crafting grid holds the result. */
    @Override
    public ItemStack getResult() {
        return items[0];
    }

    @Override
    public List<HumanEntity> getViewers() {
        return viewers;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public Location getLocation() {
        return location;
    }
}
