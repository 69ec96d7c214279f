/*
 * Integration tests that pass every recorded event type through ListenerRules.audits, grouped by
 * Bukkit event package. Each call gives the events.yml section name and a supplier that builds a
 * new event for each firing. Where the shipped section has a filter list, the call also gives the
 * value the listener filters on, plus a second value when the unlisted one must differ from the
 * default UNLISTED. A call with no values expects its section to have no filter list, because
 * audits fails when a list exists and no value is given.
 */
package me.wang.omnitrack;

import static me.wang.omnitrack.ListenerRules.audits;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.*;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.enchantment.PrepareItemEnchantEvent;
import org.bukkit.event.entity.*;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.hanging.HangingPlaceEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.event.vehicle.*;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.event.world.SpawnChangeEvent;
import org.bukkit.event.world.StructureGrowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import standin.StandInBookMeta;
import standin.StandInEntity;
import standin.StandInInventory;
import standin.StandInPlayer;
import standin.StandInWorld;

public class ListenersIT {
    /**
     * One server serves every test in the class, so rows pile up across tests. audits compares row
     * counts before and after each firing, so the order of the tests does not matter.
     */
    private static Harness harness;

    @BeforeClass
    public static void start() throws Exception {
        harness = Harness.started();
    }

    @AfterClass
    public static void stop() {
        harness.close();
    }

    @Test
    public void block() throws Exception {
        StandInPlayer steve = harness.player("Steve");
        Block stone = harness.block(Material.STONE);
        Block grass = harness.block(Material.GRASS);
        // The listed value is the broken block's material.
        audits(harness, "BlockBreakEvent", () -> new BlockBreakEvent(stone, steve), "STONE");
        // The listed value is the burning block's material.
        audits(harness, "BlockBurnEvent", () -> new BlockBurnEvent(harness.block(Material.LOG)), "LOG");
        // The filter value joins block and new material as GRASS:DIRT, and the reversed pair is
        // the unlisted value, so the test expects order to matter. For this event, stopped means
        // isBuildable has turned false.
        audits(harness, "BlockCanBuildEvent", () -> new BlockCanBuildEvent(grass, Material.DIRT, true), "GRASS:DIRT", "DIRT:GRASS");
        audits(harness, "BlockDamageEvent", () -> new BlockDamageEvent(stone, steve), "STONE");
        // Filters on the dispensed item, not the dispenser block.
        audits(harness, "BlockDispenseEvent", () -> new BlockDispenseEvent(harness.block(Material.CHEST), new ItemStack(Material.ARROW)), "ARROW");
        audits(harness, "BlockExpEvent", () -> new BlockExpEvent(harness.block(Material.IRON_ORE)));
        // The listed value is the exploding block's material.
        audits(harness, "BlockExplodeEvent", () -> new BlockExplodeEvent(harness.block(Material.TNT)), "TNT");
        // For fade, form, flow and growth, the listed value is the block's own material.
        audits(harness, "BlockFadeEvent", () -> new BlockFadeEvent(harness.block(Material.ICE)), "ICE");
        audits(harness, "BlockFormEvent", () -> new BlockFormEvent(harness.block(Material.SNOW)), "SNOW");
        audits(harness, "BlockFromToEvent", () -> new BlockFromToEvent(harness.block(Material.WATER)), "WATER");
        audits(harness, "BlockGrowEvent", () -> new BlockGrowEvent(harness.block(Material.CACTUS)), "CACTUS");
        // The listed value is the ignited block's material.
        audits(harness, "BlockIgniteEvent", () -> new BlockIgniteEvent(harness.block(Material.LOG),
                BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, steve), "LOG");
        // The listed value is the first block's material, not the second block's STONE.
        audits(harness, "BlockMultiPlaceEvent", () -> new BlockMultiPlaceEvent(harness.block(Material.BED_BLOCK), stone, steve, true), "BED_BLOCK");
        audits(harness, "BlockPhysicsEvent", () -> new BlockPhysicsEvent(harness.block(Material.SAND)), "SAND");
        // Extend and retract share the piston material as their listed value.
        audits(harness, "BlockPistonExtendEvent", () -> new BlockPistonExtendEvent(harness.block(Material.PISTON_BASE)), "PISTON_BASE");
        audits(harness, "BlockPistonRetractEvent", () -> new BlockPistonRetractEvent(harness.block(Material.PISTON_BASE)), "PISTON_BASE");
        // The listed value is the first block's GLASS, not the second block's STONE.
        audits(harness, "BlockPlaceEvent", () -> new BlockPlaceEvent(harness.block(Material.GLASS), stone, steve, true), "GLASS");
        audits(harness, "BlockRedstoneEvent", () -> new BlockRedstoneEvent(stone, 0, 15));
        // The listed value is the second block's material GRASS, not the first block's FIRE.
        audits(harness, "BlockSpreadEvent", () -> new BlockSpreadEvent(harness.block(Material.FIRE), grass), "GRASS");
        // The listed value is the block's material SNOW, not the zombie's type.
        audits(harness, "EntityBlockFormEvent", () -> new EntityBlockFormEvent(harness.block(Material.SNOW),
                harness.entity(EntityType.ZOMBIE, "Zombie")), "SNOW");
        // The listed value is the decaying leaves' material.
        audits(harness, "LeavesDecayEvent", () -> new LeavesDecayEvent(harness.block(Material.LEAVES)), "LEAVES");
        // The listed value is the note block's material; the instrument and note play no part in
        // it.
        audits(harness, "NotePlayEvent", () -> new NotePlayEvent(harness.block(Material.NOTE_BLOCK), Instrument.PIANO, new Note(6)), "NOTE_BLOCK");
        // The listed value is one word of the second sign line, so the test expects the sign
        // filter to match text contained in a line.
        audits(harness, "SignChangeEvent", () -> new SignChangeEvent(harness.block(Material.SIGN_POST), steve,
                new String[]{"shop", "buy cheap diamonds", "", ""}), "diamonds");
    }

    @Test
    public void enchantment() throws Exception {
        StandInPlayer steve = harness.player("Steve");
        Block table = harness.block(Material.ENCHANTMENT_TABLE);
        // Filter values join item and enchantment. The unlisted pair keeps the item and changes
        // the enchantment, so both halves are expected to count.
        audits(harness, "EnchantItemEvent", () -> new EnchantItemEvent(steve, table, new ItemStack(Material.DIAMOND_SWORD),
                Collections.singletonMap(Enchantment.DAMAGE_ALL, 3)), "DIAMOND_SWORD:DAMAGE_ALL", "DIAMOND_SWORD:DURABILITY");
        // Filters on the item placed on the table.
        audits(harness, "PrepareItemEnchantEvent", () -> new PrepareItemEnchantEvent(steve, table, new ItemStack(Material.BOOK)), "BOOK");
    }

    @Test
    public void entity() throws Exception {
        StandInPlayer steve = harness.player("Steve");
        StandInEntity zombie = harness.entity(EntityType.ZOMBIE, "Zombie");
        StandInEntity creeper = harness.entity(EntityType.CREEPER, "Creeper");
        // The listed value is the entity type, not the air amount of 200.
        audits(harness, "EntityAirChangeEvent", () -> new EntityAirChangeEvent(zombie, 200), "ZOMBIE");
        // The cloud carries a poison potion; this section has no filter list.
        audits(harness, "AreaEffectCloudApplyEvent", () -> new AreaEffectCloudApplyEvent(harness.entity(EntityType.AREA_EFFECT_CLOUD,
                "Area Effect Cloud").withPotion(new PotionData(PotionType.POISON))));
        // The listed value is the spawned creature's type.
        audits(harness, "CreatureSpawnEvent", () -> new CreatureSpawnEvent(harness.entity(EntityType.PIG, "Pig")), "PIG");
        // Filters on the power cause, not the creeper.
        audits(harness, "CreeperPowerEvent", () -> new CreeperPowerEvent(creeper, CreeperPowerEvent.PowerCause.LIGHTNING), "LIGHTNING");
        audits(harness, "EntityBreakDoorEvent", () -> new EntityBreakDoorEvent(zombie, harness.block(Material.WOOD)), "ZOMBIE");
        // Filters on the changed block's material, not the enderman's type.
        audits(harness, "EntityChangeBlockEvent", () -> new EntityChangeBlockEvent(harness.entity(EntityType.ENDERMAN, "Enderman"),
                harness.block(Material.GRASS)), "GRASS");
        audits(harness, "EntityCombustByBlockEvent", () -> new EntityCombustByBlockEvent(zombie, harness.block(Material.LAVA)), "ZOMBIE");
        audits(harness, "EntityCombustByEntityEvent", () -> new EntityCombustByEntityEvent(zombie, steve), "ZOMBIE");
        // The listed value is the burning skeleton's type.
        audits(harness, "EntityCombustEvent", () -> new EntityCombustEvent(harness.entity(EntityType.SKELETON, "Skeleton")), "SKELETON");
        // The listed value PLAYER is the player's entity type, not the cactus block.
        audits(harness, "EntityDamageByBlockEvent", () -> new EntityDamageByBlockEvent(steve, 2.0, harness.block(Material.CACTUS)), "PLAYER");
        // The listed value is the zombie's type.
        audits(harness, "EntityDamageByEntityEvent", () -> new EntityDamageByEntityEvent(zombie, 4.5, steve), "ZOMBIE");
        audits(harness, "EntityDeathEvent", () -> new EntityDeathEvent(zombie));
        // The listed value is the exploding entity's type.
        audits(harness, "EntityExplodeEvent", () -> new EntityExplodeEvent(creeper), "CREEPER");
        audits(harness, "EntityInteractEvent", () -> new EntityInteractEvent(zombie, harness.block(Material.STONE)), "ZOMBIE");
        audits(harness, "EntityPortalEnterEvent", () -> new EntityPortalEnterEvent(zombie));
        audits(harness, "EntityPortalEvent", () -> new EntityPortalEvent(zombie), "ZOMBIE");
        audits(harness, "FireworkExplodeEvent", () -> new FireworkExplodeEvent(harness.entity(EntityType.FIREWORK, "Firework")), "FIREWORK");
        audits(harness, "HorseJumpEvent", () -> new HorseJumpEvent(harness.entity(EntityType.HORSE, "Horse"), 0.8f), "HORSE");
        // The listed value is a word of the death message. ListenerRules counts this event as
        // stopped when keepInventory is true.
        audits(harness, "PlayerDeathEvent", () -> new PlayerDeathEvent(steve, "Steve fell from a high place", false), "fell");
        audits(harness, "ProjectileLaunchEvent", () -> new ProjectileLaunchEvent(harness.entity(EntityType.ARROW, "Arrow")), "ARROW");
        // Filters on the slime's type; the split count of 3 is not the value.
        audits(harness, "SlimeSplitEvent", () -> new SlimeSplitEvent(harness.entity(EntityType.SLIME, "Slime"), 3), "SLIME");
    }

    @Test
    public void hanging() throws Exception {
        StandInPlayer steve = harness.player("Steve");
        StandInEntity painting = harness.entity(EntityType.PAINTING, "Painting");
        // Filters on the hanging entity's type.
        audits(harness, "HangingBreakByEntityEvent", () -> new HangingBreakByEntityEvent(painting, HangingBreakEvent.RemoveCause.ENTITY,
                steve), "PAINTING");
        // Filters on the removal cause.
        audits(harness, "HangingBreakEvent", () -> new HangingBreakEvent(painting, HangingBreakEvent.RemoveCause.PHYSICS), "PHYSICS");
        // The listed value is the placed hanging entity's type.
        audits(harness, "HangingPlaceEvent", () -> new HangingPlaceEvent(harness.entity(EntityType.ITEM_FRAME, "Item Frame"), steve), "ITEM_FRAME");
    }

    @Test
    public void inventory() throws Exception {
        StandInPlayer steve = harness.player("Steve");
        Location at = harness.block(Material.STONE).getLocation();
        // Each inventory gets the title or item that the audits call for its event lists below.
        StandInInventory anvil = new StandInInventory(InventoryType.ANVIL, "Repair", null, at);
        anvil.setItem(0, new ItemStack(Material.IRON_SWORD));
        StandInInventory brewer = new StandInInventory(InventoryType.BREWING, "Brewing Stand", null, at);
        // Slot 3 is the brewing ingredient slot, which BrewEvent's listed value names.
        brewer.setItem(3, new ItemStack(Material.NETHER_STALK));
        brewer.getViewers().add(steve);
        StandInInventory crafting = new StandInInventory(InventoryType.WORKBENCH, "Crafting", null, at);
        crafting.setItem(0, new ItemStack(Material.TNT));
        StandInInventory chest = new StandInInventory(InventoryType.CHEST, "Secret chest", null, at);
        StandInInventory hopper = new StandInInventory(InventoryType.HOPPER, "Item Hopper", null, at);
        Block furnace = harness.block(Material.FURNACE);
        audits(harness, "PrepareAnvilEvent", () -> new PrepareAnvilEvent(anvil));
        audits(harness, "BrewEvent", () -> new BrewEvent(harness.block(Material.BREWING_STAND), brewer), "NETHER_STALK");
        // Filters on the crafted item, here the TNT in slot 0.
        audits(harness, "CraftItemEvent", () -> new CraftItemEvent(crafting, steve, crafting, crafting.getItem(0)), "TNT");
        // Furnace burn filters on the fuel and smelt on the smelted item, while extraction has no
        // filter list.
        audits(harness, "FurnaceBurnEvent", () -> new FurnaceBurnEvent(furnace, new ItemStack(Material.COAL)), "COAL");
        audits(harness, "FurnaceExtractEvent", () -> new FurnaceExtractEvent(furnace, steve, Material.IRON_INGOT));
        audits(harness, "FurnaceSmeltEvent", () -> new FurnaceSmeltEvent(furnace, new ItemStack(Material.IRON_ORE)), "IRON_ORE");
        // The click and close sections have no filter list.
        audits(harness, "InventoryClickEvent", () -> new InventoryClickEvent(chest, steve, chest, new ItemStack(Material.DIRT)));
        audits(harness, "InventoryCloseEvent", () -> new InventoryCloseEvent(chest, steve));
        // The listed value is the inventory title, not its type.
        audits(harness, "InventoryOpenEvent", () -> new InventoryOpenEvent(chest, steve), "Secret chest");
        // Filters on the picked-up item's material; the stack size of 12 is not part of it.
        audits(harness, "InventoryPickupItemEvent", () -> new InventoryPickupItemEvent(hopper,
                harness.entity(EntityType.DROPPED_ITEM, "Item").withItemStack(new ItemStack(Material.COBBLESTONE, 12))), "COBBLESTONE");
    }

    @Test
    public void player() throws Exception {
        StandInPlayer steve = harness.player("Steve");
        // The sword in slot 2 matches the slot number given to PlayerItemHeldEvent below.
        steve.getInventory().setItem(2, new ItemStack(Material.IRON_SWORD));
        StandInEntity sheep = harness.entity(EntityType.SHEEP, "Sheep");
        // A target apart from the player's location at 10.5, 64, -3.5, used by the move, portal,
        // respawn and teleport events.
        Location elsewhere = new Location(harness.world, 100, 70, 100);
        // The main-hand change, arrow pickup and hand swap sections have no filter list.
        audits(harness, "PlayerChangedMainHandEvent", () -> new PlayerChangedMainHandEvent(steve));
        audits(harness, "PlayerPickupArrowEvent", () -> new PlayerPickupArrowEvent(steve));
        audits(harness, "PlayerSwapHandItemsEvent", () -> new PlayerSwapHandItemsEvent(steve));
        // The listed value is one word of the chat message.
        audits(harness, "AsyncPlayerChatEvent", () -> new AsyncPlayerChatEvent(steve, "selling cheap gold"), "cheap");
        // Pre-login uses the loopback address and a name-based UUID; this section has no filter
        // list.
        audits(harness, "AsyncPlayerPreLoginEvent", () -> new AsyncPlayerPreLoginEvent("Steve", InetAddress.getLoopbackAddress(),
                UUID.nameUUIDFromBytes("Steve".getBytes()), AsyncPlayerPreLoginEvent.Result.ALLOWED));
        audits(harness, "PlayerBedEnterEvent", () -> new PlayerBedEnterEvent(steve, harness.block(Material.BED_BLOCK)));
        audits(harness, "PlayerBedLeaveEvent", () -> new PlayerBedLeaveEvent(steve, harness.block(Material.BED_BLOCK)));
        audits(harness, "PlayerBucketEmptyEvent", () -> new PlayerBucketEmptyEvent(steve));
        audits(harness, "PlayerBucketFillEvent", () -> new PlayerBucketFillEvent(steve));
        audits(harness, "PlayerChangedWorldEvent", () -> new PlayerChangedWorldEvent(steve, new StandInWorld("world_nether")));
        audits(harness, "PlayerChatTabCompleteEvent", () -> new PlayerChatTabCompleteEvent(steve, "/gamem"));
        // The listed value is the command word without its argument.
        audits(harness, "PlayerCommandPreprocessEvent", () -> new PlayerCommandPreprocessEvent(steve, "/gamemode 1"), "/gamemode");
        // Filters on the dropped item entity's name, not its type.
        audits(harness, "PlayerDropItemEvent", () -> new PlayerDropItemEvent(steve, harness.entity(EntityType.DROPPED_ITEM, "Diamond")), "Diamond");
        // The listed value is a word from the book's second page.
        audits(harness, "PlayerEditBookEvent", () -> new PlayerEditBookEvent(steve,
                new StandInBookMeta("Notes", "Steve", Arrays.asList("day one", "grief the base"))), "grief");
        audits(harness, "PlayerEggThrowEvent", () -> new PlayerEggThrowEvent(steve, false));
        audits(harness, "PlayerExpChangeEvent", () -> new PlayerExpChangeEvent(steve, 7));
        // Filters on the fishing state.
        audits(harness, "PlayerFishEvent", () -> new PlayerFishEvent(steve, PlayerFishEvent.State.CAUGHT_FISH), "CAUGHT_FISH");
        audits(harness, "PlayerGameModeChangeEvent", () -> new PlayerGameModeChangeEvent(steve, GameMode.CREATIVE));
        audits(harness, "PlayerInteractAtEntityEvent", () -> new PlayerInteractAtEntityEvent(steve, sheep));
        // Filters on the entity's name, while the at-entity variant above has no filter list.
        audits(harness, "PlayerInteractEntityEvent", () -> new PlayerInteractEntityEvent(steve, sheep), "Sheep");
        audits(harness, "PlayerItemBreakEvent", () -> new PlayerItemBreakEvent(steve, new ItemStack(Material.IRON_SWORD)));
        audits(harness, "PlayerItemHeldEvent", () -> new PlayerItemHeldEvent(steve, 2));
        audits(harness, "PlayerJoinEvent", () -> new PlayerJoinEvent(steve, "Steve joined the game"));
        // A kick carries a reason and a leave message; this section has no filter list.
        audits(harness, "PlayerKickEvent", () -> new PlayerKickEvent(steve, "Flying is not enabled", "Steve left the game"));
        audits(harness, "PlayerLocaleChangeEvent", () -> new PlayerLocaleChangeEvent(steve, "zh_cn"));
        audits(harness, "PlayerMoveEvent", () -> new PlayerMoveEvent(steve, steve.getLocation(), elsewhere));
        audits(harness, "PlayerPortalEvent", () -> new PlayerPortalEvent(steve, steve.getLocation(), elsewhere,
                PlayerTeleportEvent.TeleportCause.NETHER_PORTAL));
        audits(harness, "PlayerQuitEvent", () -> new PlayerQuitEvent(steve, "Steve left the game"));
        audits(harness, "PlayerRespawnEvent", () -> new PlayerRespawnEvent(steve, elsewhere, false));
        audits(harness, "PlayerShearEntityEvent", () -> new PlayerShearEntityEvent(steve));
        // Filters on the teleport cause.
        audits(harness, "PlayerTeleportEvent", () -> new PlayerTeleportEvent(steve, steve.getLocation(), elsewhere,
                PlayerTeleportEvent.TeleportCause.ENDER_PEARL), "ENDER_PEARL");
        audits(harness, "PlayerToggleFlightEvent", () -> new PlayerToggleFlightEvent(steve));
        audits(harness, "PlayerToggleSneakEvent", () -> new PlayerToggleSneakEvent(steve));
        audits(harness, "PlayerToggleSprintEvent", () -> new PlayerToggleSprintEvent(steve));
        // Filters on the leashed entity's name.
        audits(harness, "PlayerUnleashEntityEvent", () -> new PlayerUnleashEntityEvent(sheep, steve), "Sheep");
        audits(harness, "PlayerVelocityEvent", () -> new PlayerVelocityEvent(steve));
    }

    @Test
    public void vehicle() throws Exception {
        StandInPlayer steve = harness.player("Steve");
        StandInEntity minecart = harness.entity(EntityType.MINECART, "Minecart");
        audits(harness, "VehicleBlockCollisionEvent", () -> new VehicleBlockCollisionEvent(minecart, harness.block(Material.STONE)));
        // The listed value Minecart is the name given to the vehicle entity.
        audits(harness, "VehicleCreateEvent", () -> new VehicleCreateEvent(minecart), "Minecart");
        audits(harness, "VehicleDamageEvent", () -> new VehicleDamageEvent(minecart, steve), "Minecart");
        audits(harness, "VehicleDestroyEvent", () -> new VehicleDestroyEvent(minecart, steve), "Minecart");
        audits(harness, "VehicleEnterEvent", () -> new VehicleEnterEvent(minecart, steve), "Minecart");
        audits(harness, "VehicleEntityCollisionEvent", () -> new VehicleEntityCollisionEvent(minecart, steve), "Minecart");
        audits(harness, "VehicleExitEvent", () -> new VehicleExitEvent(minecart, steve), "Minecart");
        audits(harness, "VehicleMoveEvent", () -> new VehicleMoveEvent(minecart));
        audits(harness, "VehicleUpdateEvent", () -> new VehicleUpdateEvent(minecart));
        // VehicleCollisionEvent is abstract in Bukkit, so its section is exercised with an entity
        // collision, which also reaches the superclass listener.
        audits(harness, "VehicleCollisionEvent", () -> new VehicleEntityCollisionEvent(minecart, harness.entity(EntityType.BOAT, "Boat")));
    }

    @Test
    public void weather() throws Exception {
        // Weather events get no values, so none of these sections is expected to have a filter
        // list.
        audits(harness, "LightningStrikeEvent", () -> new LightningStrikeEvent(harness.world, harness.entity(EntityType.LIGHTNING, "Lightning")));
        audits(harness, "ThunderChangeEvent", () -> new ThunderChangeEvent(harness.world));
        audits(harness, "WeatherChangeEvent", () -> new WeatherChangeEvent(harness.world));
    }

    @Test
    public void world() throws Exception {
        // Spawn change has no filter list; structure growth filters on the tree type.
        audits(harness, "SpawnChangeEvent", () -> new SpawnChangeEvent(harness.world, new Location(harness.world, 0, 64, 0)));
        audits(harness, "StructureGrowEvent", () -> new StructureGrowEvent(harness.world, new Location(harness.world, 5, 64, 5),
                TreeType.BIRCH), "BIRCH");
    }
}
