/*
 * A Bukkit task that runs a version check and, when a newer version is reported, logs a warning
 * and sets the global needUpdate flag. While that flag is set, ExceptionHandler refuses to submit
 * error reports.
 */
package me.wang.omnitrack.tasks;

import me.wang.omnitrack.utils.UpdateChecker;

import org.bukkit.scheduler.BukkitRunnable;

import static me.wang.omnitrack.OmniTrack.needUpdate;
import static me.wang.omnitrack.OmniTrack.plugin;

public class Update extends BukkitRunnable {

    @Override
    public void run() {
        UpdateChecker checker = new UpdateChecker();

        // The callback runs on the checker's async thread and only after a successful lookup. A
        // failed check leaves needUpdate unchanged, and nothing here ever resets it to false.
        checker.setRunnable(() -> {
            if (!checker.isUpToDate()) {
                plugin.getLogger().warning("OmniTrack有新版本了！访问面板以更新插件");
                needUpdate = true;
            }
        });

        checker.start();
    }
}
