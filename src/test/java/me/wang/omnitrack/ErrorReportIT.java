/*
 * Integration tests of bug reporting through ErrorGenerator.zero. A bound server posts a report to
 * the web services and logs its ray and bug ids. An error while the plugin is disabled enables it
 * again, and the test expects that to happen once. A pending update or a missing account stops the
 * report before it is sent.
 */
package me.wang.omnitrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.wang.omnitrack.utils.debug.ErrorGenerator;

import org.junit.Test;

public class ErrorReportIT {

    /**
     * The handled ArithmeticException is expected back, wrapped in a RuntimeException.
     */
    private static void zeroThrows() {
        try {
            new ErrorGenerator().zero();
            fail("the error is thrown on after it is handled");
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof ArithmeticException);
        }
    }

    @Test
    public void aBoundServerReportsAndRestartsOnce() throws Exception {
        try (Harness harness = Harness.started()) {
            OmniTrack.plugin.getConfig().set("web.uuid", "uuid-0001");
            zeroThrows();
            harness.awaitLog("Ray ID: ");
            JsonObject report = harness.web.getBugReports().get(0);
            assertEquals("uuid-0001", report.get("uid").getAsString());
            assertEquals("StandIn", report.get("server_type").getAsString());
            assertTrue(report.get("error_message").getAsString().startsWith("信息：/ by zero\n详细：\nme.wang.omnitrack.utils.debug.ErrorGenerator.zero"));
            JsonObject filed = report.getAsJsonObject("filed");
            assertTrue(harness.logs.contains("Ray ID: " + filed.get("ray_id").getAsString() + " | BUG ID: " + filed.get("bug_id").getAsString()));

            // After disabling, the next error enables the plugin again, and data.yml is expected
            // to hold only the line restart: false.
            harness.disable();
            zeroThrows();
            harness.awaitLog("插件启动成功！");
            assertTrue(harness.plugin.isEnabled());
            assertEquals("restart: false\n", new String(Files.readAllBytes(harness.dataFolder.toPath().resolve("data.yml")), StandardCharsets.UTF_8));

            harness.disable();
            // The account is set again, and the third error posts the third report, yet the plugin
            // stays disabled this time.
            OmniTrack.plugin.getConfig().set("web.uuid", "uuid-0001");
            zeroThrows();
            Harness.await(() -> harness.web.getBugReports().size() == 3, "the third report");
            harness.awaitLog("BUG ID: 3");
            assertFalse("restarted once only", harness.plugin.isEnabled());
        }
    }

    @Test
    public void reportsWaitForAnUpdateAndAnAccount() throws Exception {
        try (Harness harness = Harness.started()) {
            OmniTrack.plugin.getConfig().set("web.uuid", "uuid-0001");
            OmniTrack.needUpdate = true;
            zeroThrows();
            assertTrue(harness.logs.contains("插件不是最新版本，无法提交错误，请尝试更新到最新版本"));

            OmniTrack.needUpdate = false;
            OmniTrack.plugin.getConfig().set("web.uuid", "");
            // Called directly: with no account bound, the test expects no exception to escape.
            new ErrorGenerator().zero();
            assertTrue(harness.logs.contains("服务器未绑定账号，无法提交错误！"));
            // Neither refused case reached the web services.
            assertEquals(0, harness.web.getBugReports().size());
        }
    }
}
