/*
 * Wraps one YAML file: load copies the bundled default of the same name if none exists yet and
 * then parses it. After that, getConfiguration, save and reload work on the parsed object, so load
 * must come first. I/O or parse errors go to ExceptionHandler.
 */
package me.wang.omnitrack.utils;

import java.io.File;
import java.io.IOException;

import me.wang.omnitrack.impl.ExceptionHandler;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

import static me.wang.omnitrack.OmniTrack.plugin;

public class Configuration {
    private YamlConfiguration configuration;
    private final File file;
    private final String fileName;
    public Configuration(File file) {
        this.file = file;
        this.fileName = file.getName();
    }

    public void load() {
        // Passing false means an existing file in the data folder is never overwritten by the
        // bundled copy.
        plugin.saveResource(this.fileName, false);
        this.configuration = YamlConfiguration.loadConfiguration(this.file);
    }

    public YamlConfiguration getConfiguration() {
        return this.configuration;
    }

    public void reload() {
        try {
            // Reload writes the in-memory values out first and then reads them back, so edits made
            // to the file on disk since load are overwritten rather than picked up.
            this.configuration.save(this.file);
            this.configuration.load(this.file);
        } catch (InvalidConfigurationException | IOException e) {
            // ExceptionHandler normally throws a RuntimeException here, so a failed save usually
            // does not pass silently.
            new ExceptionHandler(e);
        }
    }

    public void save() {
        try {
            this.configuration.save(this.file);
        } catch (IOException e) {
            new ExceptionHandler(e);
        }
    }

}
