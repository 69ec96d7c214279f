/*
 * Bukkit plugin entry point. onEnable fills the static fields that other classes read: the
 * FoliaLib wrapper, events.yml and data.yml as loaded YAML, the recent-actions log and a database
 * manager whose connection opens asynchronously. It then registers listeners and starts an update
 * check off the main thread, and onDisable shuts the database down. Apart from needUpdate, the
 * statics stay null until onEnable runs.
 */
package me.wang.omnitrack;

import com.tcoded.folialib.FoliaLib;

import java.io.File;

import me.wang.omnitrack.events.Registrar;
import me.wang.omnitrack.impl.DatabaseManager;
import me.wang.omnitrack.tasks.Update;
import me.wang.omnitrack.utils.Configuration;
import me.wang.omnitrack.utils.Log;
import me.wang.omnitrack.utils.web.events.PlayerGetOPEvent;
import me.wang.omnitrack.utils.web.events.PlayerJoinEvent;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class OmniTrack extends JavaPlugin {
    public static OmniTrack plugin;
    public static FoliaLib foliaLib;
    public static YamlConfiguration events;
    public static Configuration config_data;
    public static YamlConfiguration datas;
    public static DatabaseManager databaseManager;
    public static Log log;
    public static boolean needUpdate = false;

    @Override
    public void onEnable() {
        // Assigned before anything else, so objects built later in onEnable can already reach the
        // instance through OmniTrack.plugin.
        plugin = this;
        foliaLib = new FoliaLib(this);

        saveDefaultConfig();
        Configuration config_events = new Configuration(new File(getDataFolder(), "events.yml"));
        config_events.load();
        events = config_events.getConfiguration();
        config_data = new Configuration(new File(getDataFolder(), "data.yml"));
        config_data.load();
        datas = config_data.getConfiguration();

        // 最近操作记录保留最新的100条
        log = new Log(100);
        databaseManager = new DatabaseManager(this, getDataFolder());
        // Returns before the connection is open; the test harness waits for the connected log line
        // before it goes on.
        databaseManager.connectAsync();

        Registrar.registerAll(this);
        getServer().getPluginManager().registerEvents(new PlayerGetOPEvent(), this);
        getServer().getPluginManager().registerEvents(new PlayerJoinEvent(), this);

        new Update().runTaskAsynchronously(this);
    }

    @Override
    public void onDisable() {
        databaseManager.shutdown();
    }
}
