/*
 * Covers three results of the update check: a newer version from the local web service, the same
 * version, and an unreachable service. needUpdate must be set only in the first.
 */
package me.wang.omnitrack;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import me.wang.omnitrack.utils.UpdateChecker;

import org.junit.Test;

public class UpdateCheckIT {

    @Test
    public void anotherVersionMarksAnUpdate() throws Exception {
        try (Harness harness = new Harness("1.12.2-R0.1-SNAPSHOT")) {
            // Set before enabling, since the check starts with the plugin and is awaited through
            // its log line.
            harness.web.setLatestVersion("1.0.1");
            harness.enable();
            harness.awaitLog("OmniTrack有新版本了！访问面板以更新插件");
            assertTrue(OmniTrack.needUpdate);
        }
    }

    @Test
    public void theSameVersionIsUpToDate() throws Exception {
        try (Harness harness = Harness.started()) {
            UpdateChecker checker = new UpdateChecker();
            CountDownLatch checked = new CountDownLatch(1);
            // The latch counts down when the checker runs its runnable; the test waits up to 10 s
            // for it.
            checker.setRunnable(checked::countDown);
            checker.start();
            assertTrue(checked.await(10, TimeUnit.SECONDS));
            assertTrue(checker.isUpToDate());
            assertFalse(OmniTrack.needUpdate);
            assertFalse(harness.logs.contains("OmniTrack有新版本了！访问面板以更新插件"));
        }
    }

    @Test
    public void anUnreachableServiceIsAFailedCheck() throws Exception {
        try (Harness harness = new Harness("1.12.2-R0.1-SNAPSHOT")) {
            harness.web.stop();
            harness.enable();
            harness.awaitLog("检查更新失败！");
            assertFalse(OmniTrack.needUpdate);
        }
    }
}
