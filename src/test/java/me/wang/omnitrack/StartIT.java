/*
 * Starts the plugin on a 1.12.2 server with an owner-written config holding one key. It checks the
 * files created, that the owner's file stays as written while missing keys fall back to the jar's
 * defaults, and that a block break becomes one row and a log-queue entry before disabling. A
 * second test drives Configuration through load, reload, save and a load after the file is
 * deleted.
 */
package me.wang.omnitrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import me.wang.omnitrack.impl.DatabaseManager;
import me.wang.omnitrack.utils.Configuration;

import org.bukkit.Material;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.Test;
import standin.StandInPlayer;

public class StartIT {

    @Test
    public void startsFromItsJarAuditsAnEventAndStops() throws Exception {
        try (Harness harness = new Harness("1.12.2-R0.1-SNAPSHOT")) {
            // Written before enabling so the plugin finds an existing config.yml to keep.
            harness.write("config.yml", "warning:\n  email: owner@example.org\n");
            harness.enable();

            for (String name : new String[]{"config.yml", "events.yml", "data.yml", "data.db"}) {
                assertTrue(name, new File(harness.dataFolder, name).isFile());
            }
            assertEquals("warning:\n  email: owner@example.org\n",
                    new String(Files.readAllBytes(harness.dataFolder.toPath().resolve("config.yml")), StandardCharsets.UTF_8));
            // Keys the owner left out come from the jar's config.yml.
            assertTrue(OmniTrack.plugin.getConfig().getBoolean("warning.new_op"));

            StandInPlayer steve = harness.player("Steve");
            harness.fire(new BlockBreakEvent(harness.block(Material.DIRT), steve));
            List<DatabaseManager.ActionRecord> rows = harness.rows("BlockBreakEvent");
            assertEquals(1, rows.size());
            // The exact message gives player, world, block coordinates 1,63,2, block type and
            // cancel state false.
            assertEquals("玩家 Steve 破坏了位于world世界的1,63,2 的方块DIRT(是否取消:false)", rows.get(0).getMessage());
            assertTrue(Harness.logQueue().contains(rows.get(0).getMessage()));

            harness.disable();
            assertFalse(harness.plugin.isEnabled());
        }
    }

    @Test
    public void configurationCopiesItsDefaultSavesAndReloads() throws Exception {
        try (Harness harness = Harness.started()) {
            File file = new File(harness.dataFolder, "data.yml");
            Files.write(file.toPath(), "restart: false\n".getBytes(StandardCharsets.UTF_8));
            Configuration data = new Configuration(file);
            data.load();
            assertFalse("an existing file is kept", data.getConfiguration().getBoolean("restart"));

            data.getConfiguration().set("restart", true);
            // The value set in memory before reload() is still read afterwards.
            data.reload();
            assertTrue(data.getConfiguration().getBoolean("restart"));
            data.getConfiguration().set("restart", false);
            data.save();
            // save() writes the in-memory value back, giving exactly this one line.
            assertEquals("restart: false\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

            file.delete();
            // With the file gone, load() copies the bundled data.yml again, whose restart key is
            // true.
            data.load();
            assertTrue("the bundled data.yml is copied again", data.getConfiguration().getBoolean("restart"));
        }
    }
}
