/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Unlike Bukkit, a second scheduling is not refused and the task is not kept.
     */
    public synchronized BukkitTask runTaskAsynchronously(Plugin plugin) {
        return Bukkit.getServer().getScheduler().runTaskAsynchronously(plugin, this);
    }
}
