/*
 * Checks several audited events on one harness, started once for the class and closed after it, so
 * rows from every test pile up in the same store. Each test that changes a setting in
 * OmniTrack.events resets its flag in a finally block, so the change does not leak into later
 * tests even when firing fails.
 */
package me.wang.omnitrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.wang.omnitrack.impl.DatabaseManager;

import org.bukkit.Material;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import standin.StandInBookMeta;
import standin.StandInPlayer;
import standin.StandInWorld;

public class SeenFaultsIT {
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
    public void timeRangeFindsExactlyTheRowsInside() throws Exception {
        harness.fire(new PlayerChangedWorldEvent(harness.player("Alex"), new StandInWorld("world_nether")));
        // The hour-wide margins keep the just-written rows inside the first window and wholly
        // outside the second, which ends an hour before now.
        long now = System.currentTimeMillis();
        DatabaseManager.ActionFilter inside = new DatabaseManager.ActionFilter().withName("PlayerChangedWorldEvent")
                .withTimeRange(new Date(now - 3_600_000), new Date(now + 3_600_000));
        DatabaseManager.ActionFilter before = new DatabaseManager.ActionFilter().withName("PlayerChangedWorldEvent")
                .withTimeRange(new Date(now - 7_200_000), new Date(now - 3_600_000));
        // Counts all rows rather than expecting one, since the shared store may already hold
        // changed-world rows from another test.
        int all = harness.rows("PlayerChangedWorldEvent").size();
        assertTrue(all > 0);
        assertEquals(all, OmniTrack.databaseManager.queryActionsAsync(inside).get().size());
        assertEquals(0, OmniTrack.databaseManager.queryActions(before).size());
        // Only page 1 of size 10 is asked for, but getTotalItems is expected to report every
        // match.
        assertEquals(all, OmniTrack.databaseManager.queryActionsPaged(inside, 1, 10).getTotalItems());
        assertEquals(0, OmniTrack.databaseManager.queryActionsPaged(before, 1, 10).getTotalItems());
    }

    @Test
    public void canBuildIsStoppedAndReportedAsStopped() throws Exception {
        OmniTrack.events.set("BlockCanBuildEvent.cancelled", true);
        // Built with buildable set to true, so isBuildable reading false afterwards shows the
        // listener turned it off.
        BlockCanBuildEvent event = new BlockCanBuildEvent(harness.block(Material.GRASS), Material.STONE, true);
        try {
            harness.fire(event);
        } finally {
            OmniTrack.events.set("BlockCanBuildEvent.cancelled", false);
        }
        assertFalse(event.isBuildable());
        DatabaseManager.ActionRecord row = harness.rows("BlockCanBuildEvent").get(0);
        assertTrue(row.isCancelled());
        // The message ends with the cancel marker reading true, matching the row's cancelled flag.
        assertTrue(row.getMessage(), row.getMessage().endsWith("(是否取消:true)"));
    }

    @Test
    public void igniteByFlintAndSteelIsFilteredByTheIgnitedBlock() throws Exception {
        OmniTrack.events.set("BlockIgniteEvent.filter.enable", true);
        // WOOD on the filter list matches the block being ignited, so the event is cancelled yet
        // still recorded once, with a message naming the player.
        OmniTrack.events.set("BlockIgniteEvent.filter.list", Collections.singletonList("WOOD"));
        BlockIgniteEvent event = new BlockIgniteEvent(harness.block(Material.WOOD), BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL,
                harness.player("Steve"));
        try {
            harness.fire(event);
        } finally {
            OmniTrack.events.set("BlockIgniteEvent.filter.enable", false);
        }
        assertTrue(event.isCancelled());
        List<DatabaseManager.ActionRecord> rows = harness.rows("BlockIgniteEvent");
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getMessage(), rows.get(0).getMessage().startsWith("玩家 Steve点燃了"));
    }

    @Test
    public void editBookIsFilteredOnTheNewText() throws Exception {
        OmniTrack.events.set("PlayerEditBookEvent.filter.enable", true);
        OmniTrack.events.set("PlayerEditBookEvent.filter.list", Collections.singletonList("forbidden"));
        StandInPlayer steve = harness.player("Steve");
        // A single empty page: the erasing event carries no listed word and must pass, while the
        // written pages contain forbidden and are stopped, so the check reads the text each event
        // carries.
        StandInBookMeta blank = new StandInBookMeta(null, null, Collections.singletonList(""));
        StandInBookMeta written = new StandInBookMeta(null, null, Arrays.asList("hello", "a forbidden word"));
        PlayerEditBookEvent writing = new PlayerEditBookEvent(steve, written);
        PlayerEditBookEvent erasing = new PlayerEditBookEvent(steve, blank);
        try {
            harness.fire(writing);
            harness.fire(erasing);
        } finally {
            OmniTrack.events.set("PlayerEditBookEvent.filter.enable", false);
        }
        assertTrue(writing.isCancelled());
        assertFalse(erasing.isCancelled());
    }

    @Test
    public void changedWorldMessageSpeaksOfNoBucket() throws Exception {
        StandInPlayer alex = harness.player("Alex");
        harness.fire(new PlayerChangedWorldEvent(alex, new StandInWorld("world_the_end")));
        List<DatabaseManager.ActionRecord> rows = harness.rows("PlayerChangedWorldEvent");
        // The newest row is read because the shared store may hold earlier changed-world rows; the
        // message names the world left, the world reached and the player's coordinates.
        assertEquals("玩家 Alex从世界world_the_end到了世界world 10,64,-4", rows.get(rows.size() - 1).getMessage());
    }
}
