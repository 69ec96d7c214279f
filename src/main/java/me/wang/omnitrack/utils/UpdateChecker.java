/*
 * Fetches the latest version from a remote endpoint on an async scheduler thread and compares it
 * with the running plugin's version. If the lookup succeeds, it then runs a caller-supplied
 * callback, which can read isUpToDate.
 */
package me.wang.omnitrack.utils;

import java.util.Map;

import me.wang.omnitrack.utils.networks.http;

import static me.wang.omnitrack.OmniTrack.foliaLib;
import static me.wang.omnitrack.OmniTrack.plugin;

public class UpdateChecker {

    /**
     * Starts true, so a failed lookup reads as up to date.
     */
    private boolean upToDate;

    private Runnable runnable;

    public UpdateChecker() {
        this.upToDate = true;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public void start() {
        // The request and the callback both run off the main thread; start returns at once.
        foliaLib.getScheduler().runAsync((wrappedTask -> {
            http http = new http("https://updates.example/api/version");
            Map<String, String> map = http.get();

            // On a failed or errored lookup, the callback is skipped entirely.
            if (map == null || map.containsKey("error")) {
                plugin.getLogger().severe("检查更新失败！");
                return;
            }

            // Any difference counts as outdated, whether the remote version is higher or lower;
            // comparison ignores case, so "1.0A" equals "1.0a".
            if (!map.get("version").equalsIgnoreCase(plugin.getDescription().getVersion()))
                this.upToDate = false;

            // setRunnable must have been called before start, since the callback is invoked
            // unconditionally here.
            runnable.run();
        }));
    }

    public boolean isUpToDate() {
        return this.upToDate;
    }

    public void setUpToDate(boolean upToDate) {
        this.upToDate = upToDate;
    }

}
