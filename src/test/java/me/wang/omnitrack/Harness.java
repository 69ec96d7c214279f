/*
 * Test fixture for one server. The constructor makes a fresh folder under target/servers and
 * copies the jar named by the plugin.jar system property into its plugins folder. It then starts
 * the web services, loads the plugin and hooks a handler onto the plugin's logger. Tests may write
 * files into dataFolder and then call enable. enable and disable block until the plugin logs that
 * its database connected or closed, and close disables the plugin if needed before it detaches the
 * handler and stops the web services.
 */
package me.wang.omnitrack;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import me.wang.omnitrack.impl.DatabaseManager;
import me.wang.omnitrack.utils.Log;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;
import standin.StandInBlock;
import standin.StandInEntity;
import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;
import standin.WebServices;

/**
 * One stand-in server in a folder of its own under target/, with the built plugin jar in its
 * plugins folder, and the stand-in web services; what the plugin logs is kept in {@link #logs}.
 */
public final class Harness implements AutoCloseable {
    public final Path root;
    public final File dataFolder;
    public final WebServices web;
    public final StandInServer server;
    public final JavaPlugin plugin;
    /**
     * Log records arrive from background tasks while tests read the list, so a copy-on-write list
     * keeps appends and reads apart.
     */
    public final List<String> logs = new CopyOnWriteArrayList<>();
    public final StandInWorld world = new StandInWorld("world");
    /**
     * Keeps only the raw message, so awaitLog and the contains checks compare unformatted text.
     */
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            logs.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    /** The server, not yet enabled: files may be put in dataFolder first. */
    public Harness(String bukkitVersion) throws Exception {
        // createTempDirectory gives each harness its own folder, so data from an earlier run is
        // not reused.
        root = Files.createTempDirectory(Files.createDirectories(Paths.get("target", "servers")), "server");
        Path plugins = Files.createDirectories(root.resolve("plugins"));
        Path jar = Paths.get(System.getProperty("plugin.jar"));
        Files.copy(jar, plugins.resolve(jar.getFileName()));
        web = WebServices.start();
        server = new StandInServer(bukkitVersion);
        // The plugins folder holds one jar, so the first loaded plugin is the one under test.
        plugin = server.getPluginManager().loadPlugins(plugins.toFile()).get(0);
        // The web services report the jar's own version as the latest one.
        web.setLatestVersion(plugin.getDescription().getVersion());
        dataFolder = plugin.getDataFolder();
        plugin.getLogger().addHandler(handler);
    }

    /** A 1.12.2 server with the plugin enabled and its database connected. */
    public static Harness started() throws Exception {
        Harness harness = new Harness("1.12.2-R0.1-SNAPSHOT");
        harness.enable();
        return harness;
    }

    public void enable() {
        // needUpdate is static and survives a disable, so each enable starts it at false.
        OmniTrack.needUpdate = false;
        // Cleared so awaitLog matches this enable's connected line and not one from before.
        logs.clear();
        server.getPluginManager().enablePlugin(plugin);
        awaitLog("数据库连接成功");
    }

    /** Writes a file into the data folder, as a server owner would before the start. */
    public void write(String name, String contents) throws IOException {
        Files.createDirectories(dataFolder.toPath());
        Files.write(dataFolder.toPath().resolve(name), contents.getBytes("UTF-8"));
    }

    public void fire(Event event) {
        server.getPluginManager().callEvent(event);
    }

    public StandInPlayer player(String name) {
        return new StandInPlayer(name, new Location(world, 10.5, 64, -3.5));
    }

    public StandInEntity entity(EntityType type, String name) {
        return new StandInEntity(type, name, new Location(world, -7.5, 70, 12.5));
    }

    public StandInBlock block(Material type) {
        return new StandInBlock(new Location(world, 1, 63, 2), type);
    }

    /** The rows recorded under this listener name, oldest first, once earlier inserts are done. */
    public List<DatabaseManager.ActionRecord> rows(String name) throws Exception {
        return OmniTrack.databaseManager.queryActionsAsync(new DatabaseManager.ActionFilter().withName(name).sortBy("id", false)).get();
    }

    /** The messages in the recent-actions log, oldest first. */
    public static List<String> logQueue() {
        // Element 0 of each recent-actions entry is its message.
        List<String> messages = new ArrayList<>();
        Queue<List<String>> queue = Log.getQueue();
        for (List<String> entry : queue) {
            messages.add(entry.get(0));
        }
        return messages;
    }

    public void awaitLog(String fragment) {
        await(() -> logs.stream().anyMatch(line -> line.contains(fragment)), "log line: " + fragment);
    }

    public static void await(BooleanSupplier condition, String what) {
        // Polls every 20 ms for up to 10 s; an interrupt fails the wait.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited 10 s for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void disable() {
        // logs is not cleared on disable, so earlier close lines are counted first; after one
        // earlier cycle the count is 1 and the wait needs a second line.
        long closed = logs.stream().filter("数据库连接已关闭"::equals).count();
        server.getPluginManager().disablePlugin(plugin);
        await(() -> logs.stream().filter("数据库连接已关闭"::equals).count() > closed, "数据库连接已关闭");
    }

    @Override
    public void close() {
        // Skipped when the test has already disabled the plugin, because no new close line would
        // come.
        if (plugin.isEnabled()) {
            disable();
        }
        plugin.getLogger().removeHandler(handler);
        web.stop();
    }
}
