/*
 * Checks that the recent-action queue keeps only its newest 100 entries, and that each recorded
 * action and panel log line reaches a registered broadcast listener. The listener hears 105 breaks
 * and one log line; a last GLASS break, fired after unregistering, must reach the queue but not
 * the listener.
 */
package me.wang.omnitrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.wang.omnitrack.socket.BroadcastManager;
import me.wang.omnitrack.utils.Log;

import org.bukkit.Material;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.Test;
import standin.StandInPlayer;

public class RecentActionsIT {

    @Test
    public void keepsTheNewestEntriesAndBroadcastsEach() throws Exception {
        try (Harness harness = Harness.started()) {
            // A copy-on-write list, so the listener may add from whichever thread broadcasts while
            // the test thread reads afterwards.
            List<JsonObject> received = new CopyOnWriteArrayList<>();
            BroadcastManager.BroadcastListener listener = received::add;
            BroadcastManager.getInstance().registerListener(listener);
            StandInPlayer steve = harness.player("Steve");
            try {
                OmniTrack.events.set("BlockExpEvent.log", false);
                // Breaks 0 to 4 are DIRT and 5 to 104 STONE, so the oldest entries differ in kind
                // from those that must survive the cut.
                for (int i = 0; i < 105; i++) {
                    harness.fire(new BlockBreakEvent(harness.block(i < 5 ? Material.DIRT : Material.STONE), steve));
                }
                BroadcastManager.getInstance().broadcastLog("面板日志", "INFO");
            } finally {
                BroadcastManager.getInstance().unregisterListener(listener);
            }
            harness.fire(new BlockBreakEvent(harness.block(Material.GLASS), steve));

            List<String> queue = Harness.logQueue();
            // There are 106 breaks in all. Keeping the newest 100 drops breaks 0 to 5, so every
            // DIRT entry is gone, index 98 is the last STONE break and index 99 the GLASS one.
            assertEquals(100, queue.size());
            assertTrue(queue.get(98).contains("STONE"));
            assertTrue(queue.get(99).contains("GLASS"));
            // Element 1 of the head entry is its timestamp, in year-month-day
            // hours:minutes:seconds form.
            assertTrue(Log.getQueue().peek().get(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

            assertEquals("105 actions and one log line, none after unregistering", 106, received.size());
            JsonObject action = received.get(0);
            assertEquals("action", action.get("type").getAsString());
            assertEquals("add", action.get("m").getAsString());
            // The action field holds the entry as a JSON array encoded in a string, so it is
            // parsed a second time.
            JsonArray entry = JsonParser.parseString(action.get("action").getAsString()).getAsJsonArray();
            assertTrue(entry.get(0).getAsString().contains("DIRT"));
            JsonObject log = received.get(105);
            assertEquals("log", log.get("type").getAsString());
            assertEquals("add", log.get("content").getAsString());
            assertEquals("面板日志", log.get("text").getAsString());
            assertEquals("INFO", log.get("level").getAsString());
        }
    }
}
