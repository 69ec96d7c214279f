/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

/** Loads a plugin jar by its plugin.yml in a class loader of its own, and enables or disables it. */
public final class JavaPluginLoader {
    private final Server server;

    public JavaPluginLoader(Server server) {
        this.server = server;
    }

    public JavaPlugin loadPlugin(File file) throws Exception {
        PluginDescriptionFile description;
        try (JarFile jar = new JarFile(file)) {
            // A jar without plugin.yml fails here with NullPointerException; Bukkit throws
            // InvalidPluginException.
            description = new PluginDescriptionFile(jar.getInputStream(jar.getEntry("plugin.yml")));
        }
        URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
        JavaPlugin plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(file.getParentFile(), description.getName()), file, loader);
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        if (!plugin.isEnabled()) {
            plugin.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
            try {
                // No PluginEnableEvent is fired, unlike Bukkit.
                plugin.setEnabled(true);
            } catch (Throwable e) {
                Logger.getLogger("Minecraft").log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
            }
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (plugin.isEnabled()) {
            plugin.getLogger().info("Disabling " + plugin.getName());
            try {
                plugin.setEnabled(false);
            } catch (Throwable e) {
                Logger.getLogger("Minecraft").log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), e);
            }
        }
    }
}
