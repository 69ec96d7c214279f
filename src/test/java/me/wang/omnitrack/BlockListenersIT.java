package me.wang.omnitrack;

import static me.wang.omnitrack.ListenerRules.audits;

import java.util.Collections;

import org.bukkit.Instrument;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.*;
import org.bukkit.inventory.ItemStack;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import standin.StandInPlayer;

public class BlockListenersIT {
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
    public void blockListenersAuditCancelAndFilter() throws Exception {
        StandInPlayer steve = harness.player("Steve");
        Block stone = harness.block(Material.STONE);
        Block grass = harness.block(Material.GRASS);
        audits(harness, "BlockBreakEvent", () -> new BlockBreakEvent(stone, steve), "STONE");
        audits(harness, "BlockBurnEvent", () -> new BlockBurnEvent(harness.block(Material.LOG)), "LOG");
        audits(harness, "BlockCanBuildEvent", () -> new BlockCanBuildEvent(grass, Material.DIRT, true), "GRASS:DIRT", "DIRT:GRASS");
        audits(harness, "BlockDamageEvent", () -> new BlockDamageEvent(stone, steve), "STONE");
        audits(harness, "BlockDispenseEvent", () -> new BlockDispenseEvent(harness.block(Material.CHEST), new ItemStack(Material.ARROW)), "ARROW");
        audits(harness, "BlockExpEvent", () -> new BlockExpEvent(harness.block(Material.IRON_ORE)));
        audits(harness, "BlockExplodeEvent", () -> new BlockExplodeEvent(harness.block(Material.TNT)), "TNT");
        audits(harness, "BlockFadeEvent", () -> new BlockFadeEvent(harness.block(Material.ICE)), "ICE");
        audits(harness, "BlockFormEvent", () -> new BlockFormEvent(harness.block(Material.SNOW)), "SNOW");
        audits(harness, "BlockFromToEvent", () -> new BlockFromToEvent(harness.block(Material.WATER)), "WATER");
        audits(harness, "BlockGrowEvent", () -> new BlockGrowEvent(harness.block(Material.CACTUS)), "CACTUS");
        audits(harness, "BlockIgniteEvent", () -> new BlockIgniteEvent(harness.block(Material.LOG),
                BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, steve, null), "LOG");
        audits(harness, "BlockMultiPlaceEvent", () -> new BlockMultiPlaceEvent(harness.block(Material.BED_BLOCK), stone, steve, true), "BED_BLOCK");
        audits(harness, "BlockPhysicsEvent", () -> new BlockPhysicsEvent(harness.block(Material.SAND)), "SAND");
        audits(harness, "BlockPistonExtendEvent", () -> new BlockPistonExtendEvent(harness.block(Material.PISTON_BASE)), "PISTON_BASE");
        audits(harness, "BlockPistonRetractEvent", () -> new BlockPistonRetractEvent(harness.block(Material.PISTON_BASE)), "PISTON_BASE");
        audits(harness, "BlockPlaceEvent", () -> new BlockPlaceEvent(harness.block(Material.GLASS), stone, steve, true), "GLASS");
        audits(harness, "BlockRedstoneEvent", () -> new BlockRedstoneEvent(stone, 0, 15));
        audits(harness, "BlockSpreadEvent", () -> new BlockSpreadEvent(harness.block(Material.FIRE), grass), "GRASS");
        audits(harness, "EntityBlockFormEvent", () -> new EntityBlockFormEvent(harness.block(Material.SNOW),
                harness.entity(EntityType.ZOMBIE, "Zombie")), "SNOW");
        audits(harness, "LeavesDecayEvent", () -> new LeavesDecayEvent(harness.block(Material.LEAVES)), "LEAVES");
        audits(harness, "NotePlayEvent", () -> new NotePlayEvent(harness.block(Material.NOTE_BLOCK), Instrument.PIANO, new Note(6)), "NOTE_BLOCK");
        audits(harness, "SignChangeEvent", () -> new SignChangeEvent(harness.block(Material.SIGN_POST), steve,
                new String[]{"shop", "buy cheap diamonds", "", ""}), "diamonds");
    }
}
