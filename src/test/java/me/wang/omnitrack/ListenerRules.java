package me.wang.omnitrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import me.wang.omnitrack.impl.DatabaseManager;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * The rules that every listener follows, checked against the events.yml that the plugin ships:
 * each event is recorded and logged; where the listener reads "cancelled", that cancels it; where
 * it reads a filter list, a blacklist cancels a listed value and a whitelist an unlisted one.
 */
final class ListenerRules {
    private ListenerRules() {
    }

    /**
     * values[0] must be a value the event contains, for the filter list. values[1] is one it
     * lacks, and defaults to "UNLISTED". Events without a filter entry need no values.
     */
    static void audits(Harness harness, String name, Supplier<? extends Event> event, String... values) throws Exception {
        YamlConfiguration events = OmniTrack.events;
        // The shipped config must record the event without stopping it.
        assertFalse(name + " audited unfiltered", fire(harness, name, event));
        // Only entries that ship a cancelled key are checked for it.
        if (events.get(name + ".cancelled") != null) {
            events.set(name + ".cancelled", true);
            try {
                assertTrue(name + " cancelled by config", fire(harness, name, event));
            } finally {
                // Restored in finally, because the harness and events are shared, so a failed case
                // must not change the config for the cases after it.
                events.set(name + ".cancelled", false);
            }
        }
        if (events.get(name + ".filter.list") != null) {
            // The condition fails with this message when a filtered event is audited without a
            // listed value.
            assertNotNull(name + " filters: the case needs the listed value", values.length == 0 ? null : values[0]);
            String unlisted = values.length > 1 ? values[1] : "UNLISTED";
            events.set(name + ".filter.enable", true);
            try {
                // Each step changes one setting: blacklist listed, blacklist unlisted, whitelist
                // unlisted, whitelist listed.
                events.set(name + ".filter.list", Collections.singletonList(values[0]));
                assertTrue(name + " blacklist, listed", fire(harness, name, event));
                events.set(name + ".filter.list", Collections.singletonList(unlisted));
                assertFalse(name + " blacklist, unlisted", fire(harness, name, event));
                events.set(name + ".filter.whitelist", true);
                assertTrue(name + " whitelist, unlisted", fire(harness, name, event));
                events.set(name + ".filter.list", Collections.singletonList(values[0]));
                assertFalse(name + " whitelist, listed", fire(harness, name, event));
            } finally {
                // Returns the filter to its shipped state: disabled, blacklist mode and an empty
                // list.
                events.set(name + ".filter.enable", false);
                events.set(name + ".filter.whitelist", false);
                events.set(name + ".filter.list", Collections.emptyList());
            }
        }
    }

    /** Fires a new event; checks that it made one row and one log entry that agree; says whether it was stopped. */
    private static boolean fire(Harness harness, String name, Supplier<? extends Event> make) throws Exception {
        // Counts the rows before firing, so exactly one new row proves this event was recorded
        // once.
        int before = harness.rows(name).size();
        Event event = make.get();
        harness.fire(event);
        List<DatabaseManager.ActionRecord> rows = harness.rows(name);
        assertEquals(name + " recorded", before + 1, rows.size());
        DatabaseManager.ActionRecord row = rows.get(rows.size() - 1);
        List<String> queue = Harness.logQueue();
        // An event of a subclass also reaches the listeners of its superclasses (three at most).
        assertTrue(name + " logged", queue.subList(Math.max(0, queue.size() - 4), queue.size()).contains(row.getMessage()));
        boolean stopped = stopped(event);
        // The row's cancelled column must agree with whether the event ended up stopped.
        assertEquals(name + " records the outcome", stopped, row.isCancelled());
        return stopped;
    }

    private static boolean stopped(Event event) {
        // Neither of these events is stopped by cancelling. A stopped build becomes unbuildable,
        // and a stopped death keeps the inventory.
        if (event instanceof BlockCanBuildEvent) {
            return !((BlockCanBuildEvent) event).isBuildable();
        }
        if (event instanceof PlayerDeathEvent) {
            return ((PlayerDeathEvent) event).getKeepInventory();
        }

        return event instanceof Cancellable && ((Cancellable) event).isCancelled();
    }
}
