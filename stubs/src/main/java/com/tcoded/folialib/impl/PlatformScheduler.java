/* Stand-in for FoliaLib: only the members that OmniTrack calls. */
package com.tcoded.folialib.impl;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import com.tcoded.folialib.wrapper.task.WrappedTask;

public interface PlatformScheduler {
    CompletableFuture<Void> runAsync(Consumer<WrappedTask> consumer);
}
