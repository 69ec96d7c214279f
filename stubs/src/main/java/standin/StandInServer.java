/* Stand-in for a Minecraft server (Bukkit 1.12.2): a console, players, plugins and a scheduler. */
package standin;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements Server {
    private final String bukkitVersion;
    private final SimplePluginManager pluginManager = new SimplePluginManager(this);
    private final List<Player> players = new CopyOnWriteArrayList<>();
    private final ExecutorService asyncPool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Server async task");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * The plugin is ignored; Bukkit refuses a task of a disabled plugin and cancels its tasks on
     * disable.
     */
    private final BukkitScheduler scheduler = (plugin, task) -> {
        asyncPool.execute(task);
        return new BukkitTask() {
        };
    };
    private int maxPlayers = 20;

    /** bukkitVersion as a server reports it, e.g. "1.12.2-R0.1-SNAPSHOT"; the server becomes Bukkit's. */
    public StandInServer(String bukkitVersion) {
        this.bukkitVersion = bukkitVersion;
        Bukkit.setServer(this);
    }

    public StandInServer() {
        this("1.12.2-R0.1-SNAPSHOT");
    }

    @Override
    public String getName() {
        return "StandIn";
    }

    @Override
    public String getVersion() {
        return "git-StandIn-1 (MC: " + bukkitVersion.split("-")[0] + ")";
    }

    @Override
    public String getBukkitVersion() {
        return bukkitVersion;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players;
    }

    @Override
    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** The player comes online and PlayerJoinEvent is fired, as when a client joins. */
    public void join(Player player) {
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player, player.getName() + " joined the game"));
    }
}
