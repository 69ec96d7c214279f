/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Loads plugin jars, enables and disables them, and hands each event to every registered
 * {@code @EventHandler} method whose parameter type the event is an instance of, in the order of
 * their priorities, and not to those that ignore a cancelled event. An abstract event class has no
 * handler list, so a handler of one is refused.
 */
public final class SimplePluginManager implements PluginManager {
    private final Logger logger = Logger.getLogger("Minecraft");
    private final JavaPluginLoader loader;
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public SimplePluginManager(Server server) {
        this.loader = new JavaPluginLoader(server);
    }

    /** Loads every jar in the folder by its plugin.yml; their data folders sit beside them. */
    public List<JavaPlugin> loadPlugins(File directory) throws Exception {
        List<JavaPlugin> plugins = new ArrayList<>();
        File[] files = directory.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File file : files == null ? new File[0] : files) {
            plugins.add(loader.loadPlugin(file));
        }
        return plugins;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.isAnnotationPresent(EventHandler.class) && types.length == 1 && Event.class.isAssignableFrom(types[0])) {
                if (Modifier.isAbstract(types[0].getModifiers())) {
                    throw new IllegalStateException("Unable to find handler list for event " + types[0].getName());
                }
                method.setAccessible(true);
                registrations.add(new Registration(plugin, listener, method, types[0], method.getAnnotation(EventHandler.class)));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            callEvent(event, priority);
        }
    }

    private void callEvent(Event event, EventPriority priority) {
        for (Registration registration : registrations) {
            if (!registration.type.isInstance(event) || registration.handler.priority() != priority
                    || registration.handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                registration.method.invoke(registration.listener, event);
            } catch (InvocationTargetException e) {
                logger.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to "
                        + registration.plugin.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        loader.enablePlugin((JavaPlugin) plugin);
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        // Bukkit also cancels the plugin's tasks and unregisters its services; here only its
        // handlers go.
        loader.disablePlugin((JavaPlugin) plugin);
        registrations.removeIf(registration -> registration.plugin == plugin);
    }

    private static final class Registration {
        private final Plugin plugin;
        private final Listener listener;
        private final Method method;
        private final Class<?> type;
        private final EventHandler handler;

        private Registration(Plugin plugin, Listener listener, Method method, Class<?> type, EventHandler handler) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.type = type;
            this.handler = handler;
        }
    }
}
