/* Stand-in for FoliaLib: only the members that OmniTrack calls. */
package com.tcoded.folialib;

import java.util.concurrent.CompletableFuture;

import com.tcoded.folialib.impl.PlatformScheduler;
import com.tcoded.folialib.wrapper.task.WrappedTask;

import org.bukkit.plugin.java.JavaPlugin;

/** On a server that is not Folia, FoliaLib's scheduler hands its tasks to the Bukkit scheduler, as here. */
public class FoliaLib {
    private final PlatformScheduler scheduler;

    public FoliaLib(JavaPlugin plugin) {
        this.scheduler = consumer -> {
            CompletableFuture<Void> future = new CompletableFuture<>();
            // This task wraps no scheduled Bukkit task, unlike FoliaLib's own.
            WrappedTask task = new WrappedTask() {
            };
            plugin.getServer().getScheduler().runTaskAsynchronously(plugin, () -> {
                try {
                    consumer.accept(task);
                    future.complete(null);
                } catch (Throwable e) {
                    future.completeExceptionally(e);
                }
            });
            return future;
        };
    }

    public PlatformScheduler getScheduler() {
        return scheduler;
    }
}
