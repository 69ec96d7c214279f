/*
 * Guava's ClassPath lists the top-level classes under the events package from the plugin's class
 * loader. Each class is loaded, checked for Listener and for its Since version, and built through
 * its no-argument constructor. An I/O or reflective failure leaves the whole loop and goes to
 * ExceptionHandler, so classes after the failing one stay unregistered.
 */
package me.wang.omnitrack.events;

import com.google.common.reflect.ClassPath;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import me.wang.omnitrack.impl.ExceptionHandler;
import me.wang.omnitrack.utils.networks.Server;

import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

/**
 * Registers every Listener under me.wang.omnitrack.events, except those whose Since is newer than
 * the running server.
 */
public class Registrar {

    /**
     * Registered only on servers at version major.minor or later.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Since {
        int major();

        int minor();
    }

    public static void registerAll(Plugin plugin) {
        // For a version such as 1.12.2 this gives major 1 and minor 12; any part after the second
        // is ignored.
        String[] version = Server.getServerVersion().split("\\.");
        int major = Integer.parseInt(version[0]);
        int minor = Integer.parseInt(version[1]);
        try {
            for (ClassPath.ClassInfo info : ClassPath.from(plugin.getClass().getClassLoader()).getTopLevelClassesRecursive("me.wang.omnitrack.events")) {
                Class<?> listener = info.load();
                Since since = listener.getAnnotation(Since.class);
                // Example: Since(major = 1, minor = 13) is skipped on 1.12 because 13 > 12, but is
                // registered on 1.13 or on a 2.x server.
                if (!Listener.class.isAssignableFrom(listener)
                        || since != null && (since.major() > major || since.major() == major && since.minor() > minor)) {
                    continue;
                }
                plugin.getServer().getPluginManager().registerEvents((Listener) listener.getDeclaredConstructor().newInstance(), plugin);
            }
        } catch (IOException | ReflectiveOperationException e) {
            new ExceptionHandler(e);
        }
    }
}
