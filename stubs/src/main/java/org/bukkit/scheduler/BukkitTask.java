/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit.scheduler;

/** A task handed to the scheduler; OmniTrack keeps none, so it has no members here. */
public interface BukkitTask {
}
