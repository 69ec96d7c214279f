/* Stand-in for an entity of a Minecraft world, of any kind that OmniTrack's events carry. */
package standin;

import org.bukkit.Location;
import org.bukkit.entity.AbstractHorse;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Hanging;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Slime;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionData;

public class StandInEntity implements Creeper, Slime, AbstractHorse, Item, Hanging, Projectile, Firework, LightningStrike, AreaEffectCloud {
    private final EntityType type;
    private final String name;
    private final Location location;
    private ItemStack itemStack;
    private PotionData potion;

    public StandInEntity(EntityType type, String name, Location location) {
        this.type = type;
        this.name = name;
        this.location = location;
    }

    /** The stack that this entity carries when it is a dropped item. */
    public StandInEntity withItemStack(ItemStack itemStack) {
        this.itemStack = itemStack;
        return this;
    }

    /** The potion of this entity when it is an area effect cloud. */
    public StandInEntity withPotion(PotionData potion) {
        this.potion = potion;
        return this;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public ItemStack getItemStack() {
        return itemStack;
    }

    @Override
    public PotionData getBasePotionData() {
        return potion;
    }

    @Override
    public String toString() {
        return name;
    }
}
