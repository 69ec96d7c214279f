/*
 * Integration tests of the SQLite actions database. The first test records four events, one of
 * them cancelled by config, and checks listing, JSON export, console printing, filters, sorting,
 * paging and the query counter. The second writes two older actions schemas by hand and checks
 * that enabling the plugin migrates each one and keeps its rows.
 */
package me.wang.omnitrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import me.wang.omnitrack.impl.DatabaseManager;
import me.wang.omnitrack.impl.DatabaseManager.ActionFilter;
import me.wang.omnitrack.impl.DatabaseManager.ActionRecord;

import org.bukkit.Material;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.Test;
import standin.StandInPlayer;

public class DatabaseIT {

    @Test
    public void listsFiltersPagesAndCounts() throws Exception {
        try (Harness harness = Harness.started()) {
            StandInPlayer steve = harness.player("Steve");
            harness.fire(new BlockBreakEvent(harness.block(Material.STONE), steve));
            harness.fire(new AsyncPlayerChatEvent(steve, "hello there"));
            // Turning cancelled on for one firing makes the DIRT break the only cancelled row.
            OmniTrack.events.set("BlockBreakEvent.cancelled", true);
            harness.fire(new BlockBreakEvent(harness.block(Material.DIRT), steve));
            OmniTrack.events.set("BlockBreakEvent.cancelled", false);
            harness.fire(new AsyncPlayerChatEvent(steve, "selling dirt"));
            DatabaseManager db = OmniTrack.databaseManager;
            // Each break also gives a BlockExpEvent row: six rows in all.
            List<ActionRecord> all = db.queryActionsAsync(new ActionFilter().sortBy("id", false)).get();
            assertEquals(6, all.size());

            List<JsonObject> json = db.getAllActions();
            assertEquals(6, json.size());
            assertEquals(all.get(0).getMessage(), json.get(0).get("message").getAsString());
            // The expected time text is six two-digit groups, with dashes in the time part as well
            // as the date part.
            assertTrue(json.get(0).get("time").getAsString().matches("\\d\\d-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d"));
            db.printAllActions();
            // Printed lines give id, name, message, cancelled flag and time separated by " | ";
            // the first row has id 1 because the database is new.
            assertTrue(harness.logs.contains("1 | BlockBreakEvent | " + all.get(0).getMessage() + " | false | " + all.get(0).getEventTime()));

            // Repeated withName calls are alternatives: two chat rows plus two BlockExpEvent rows
            // make four, and descending id puts the newest first.
            List<ActionRecord> chats = db.queryActions(new ActionFilter().withName("AsyncPlayerChatEvent").withName("BlockExpEvent")
                    .sortBy("id", true));
            assertEquals(4, chats.size());
            assertTrue(chats.get(0).getId() > chats.get(3).getId());
            List<ActionRecord> cancelled = db.queryActions(new ActionFilter().withCancelled(true));
            assertEquals(1, cancelled.size());
            assertTrue(cancelled.get(0).getMessage().contains("DIRT"));
            // Keywords are alternatives too: each chat message holds one of them, which gives two
            // rows.
            List<ActionRecord> keywords = db.queryActions(new ActionFilter().withName("AsyncPlayerChatEvent")
                    .withKeyword("hello").withKeyword("selling"));
            assertEquals(2, keywords.size());
            // Different filter kinds must all hold: no chat row is cancelled, so nothing matches.
            assertEquals(0, db.queryActions(new ActionFilter().withName("AsyncPlayerChatEvent").withCancelled(true)).size());
            // The test expects a sort column outside the known ones to be ignored instead of
            // reaching the SQL, so it falls back to time order and returns all six rows.
            List<ActionRecord> unknownSort = db.queryActions(new ActionFilter().sortBy("id; DROP TABLE actions", false));
            assertEquals("an unknown column sorts by time", 6, unknownSort.size());

            // Page 2 with 4 per page: six rows make ceil(6 / 4) = 2 pages, and page 2 holds rows
            // five and six. So it starts at all.get(4), has a previous page and has no next page.
            DatabaseManager.PagedResult<ActionRecord> page = db.queryActionsPaged(new ActionFilter().sortBy("id", false), 2, 4);
            assertEquals(6, page.getTotalItems());
            assertEquals(2, page.getTotalPages());
            assertEquals(2, page.getItems().size());
            assertEquals(all.get(4).getId(), page.getItems().get(0).getId());
            assertTrue(page.hasPrevious());
            assertFalse(page.hasNext());

            // The test expects six of the calls above to be counted, all of them successful.
            DatabaseManager.QueryStats stats = db.getQueryStats();
            assertEquals(6, stats.getTotalQueries());
            assertEquals(100.0, stats.getSuccessRate(), 0.0);
        }
    }

    @Test
    public void upgradesAnOlderActionsTable() throws Exception {
        // Built without enable, so the database file can be prepared before the plugin opens it.
        try (Harness harness = new Harness("1.12.2-R0.1-SNAPSHOT")) {
            harness.dataFolder.mkdirs();
            String url = "jdbc:sqlite:" + harness.dataFolder + "/data.db";
            try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement()) {
                // An older schema whose name column is UNIQUE, holding one row.
                statement.execute("CREATE TABLE actions (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE, "
                        + "message TEXT NOT NULL, cancelled INTEGER NOT NULL, event_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
                statement.execute("INSERT INTO actions (name, message, cancelled) VALUES ('BlockBreakEvent', 'old row', 0)");
            }
            harness.enable();
            StandInPlayer steve = harness.player("Steve");
            harness.fire(new BlockBreakEvent(harness.block(Material.STONE), steve));
            List<ActionRecord> rows = harness.rows("BlockBreakEvent");
            // A second BlockBreakEvent row could not be stored under the old UNIQUE name, so two
            // rows show that the migration dropped the constraint.
            assertEquals("UNIQUE is gone and the old row kept", 2, rows.size());
            assertEquals("old row", rows.get(0).getMessage());
            harness.disable();

            try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement()) {
                // An even older schema with no name or cancelled column, renamed into place as
                // actions.
                statement.execute("CREATE TABLE older (id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT UNIQUE, "
                        + "event_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
                statement.execute("INSERT INTO older (message) VALUES ('oldest row')");
                statement.execute("DROP TABLE actions");
                statement.execute("ALTER TABLE older RENAME TO actions");
            }
            harness.enable();
            // The migrated row is expected under the name unknown, with cancelled false.
            List<ActionRecord> upgraded = harness.rows("unknown");
            assertEquals(1, upgraded.size());
            assertEquals("oldest row", upgraded.get(0).getMessage());
            assertFalse(upgraded.get(0).isCancelled());
            try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement();
                 ResultSet columns = statement.executeQuery("PRAGMA table_info(actions)")) {
                int count = 0;
                while (columns.next()) {
                    count++;
                }
                // Five columns after migration: id, name, message, cancelled and event_time.
                assertEquals(5, count);
            }
        }
    }
}
