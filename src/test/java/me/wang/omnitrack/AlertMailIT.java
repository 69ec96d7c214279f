/*
 * Integration tests of the warning mails, read back from the outbox of the web services that
 * Harness starts. With an account and a warning address set, three cases each post one mail: a
 * console op, an op granted by an op player, and the server reaching its player limit. A player
 * without op, a cancelled command and a disabled new_op warning post nothing, and a missing
 * address or account is logged and posts no mail.
 */
package me.wang.omnitrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import me.wang.omnitrack.utils.web.Email;

import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.junit.Test;
import standin.StandInPlayer;

public class AlertMailIT {

    /**
     * Sets the account and warning keys that the mails carry, so each test starts from a bound
     * server.
     */
    private static Harness boundServer() throws Exception {
        Harness harness = Harness.started();
        OmniTrack.plugin.getConfig().set("web.uuid", "uuid-0001");
        OmniTrack.plugin.getConfig().set("web.password", "secret");
        OmniTrack.plugin.getConfig().set("warning.email", "owner@example.org");
        return harness;
    }

    @Test
    public void newOpsAndAFullServerAreMailed() throws Exception {
        try (Harness harness = boundServer()) {
            harness.fire(new ServerCommandEvent("op Alex"));
            // Mails triggered by events are sent asynchronously, so the test polls the outbox
            // instead of checking it at once.
            Harness.await(() -> harness.web.getOutbox().size() == 1, "the console op mail");
            StandInPlayer steve = harness.player("Steve");
            steve.setOp(true);
            // The angle brackets check that the target name is HTML-escaped in the content, as
            // asserted below.
            harness.fire(new PlayerCommandPreprocessEvent(steve, "/op <Mallory>"));
            Harness.await(() -> harness.web.getOutbox().size() == 2, "the player op mail");
            // deop posts nothing; the outbox reaching exactly three only after the full-server
            // mail bears this out.
            harness.fire(new ServerCommandEvent("deop Alex"));
            // No mail for a player who may not op, nor for a command that another plugin cancelled.
            harness.fire(new PlayerCommandPreprocessEvent(harness.player("Bob"), "/op Bob"));
            PlayerCommandPreprocessEvent cancelled = new PlayerCommandPreprocessEvent(steve, "/op Eve");
            cancelled.setCancelled(true);
            harness.fire(cancelled);

            JsonObject console = harness.web.getOutbox().get(0);
            assertEquals("owner@example.org", console.get("email").getAsString());
            assertEquals("uuid-0001", console.get("uuid").getAsString());
            assertEquals("secret", console.get("password").getAsString());
            assertEquals("服务器新增管理员", console.get("type").getAsString());
            assertTrue(console.get("content").getAsString().startsWith("服务器有新增管理员: Alex,授权者: CONSOLE。"));
            assertTrue(harness.web.getOutbox().get(1).get("content").getAsString()
                    .startsWith("服务器有新增管理员: &lt;Mallory&gt;,授权者: Steve。"));

            // With the limit at two, the second join fills the server and triggers the third mail.
            harness.server.setMaxPlayers(2);
            harness.server.join(steve);
            harness.server.join(harness.player("Alex"));
            Harness.await(() -> harness.web.getOutbox().size() == 3, "the full server mail");
            assertEquals("服务器满人", harness.web.getOutbox().get(2).get("type").getAsString());

            OmniTrack.plugin.getConfig().set("warning.new_op", false);
            harness.fire(new ServerCommandEvent("op Eve"));
            // send is synchronous, so the outbox holds exactly four once it returns; this also
            // shows that the op with new_op off posted nothing.
            new Email("同步发送", "测试").send();
            assertEquals("send waits for the relay", 4, harness.web.getOutbox().size());
            assertEquals("同步发送", harness.web.getOutbox().get(3).get("content").getAsString());
        }
    }

    @Test
    public void withoutAnAddressOrAccountNothingIsSent() throws Exception {
        try (Harness harness = boundServer()) {
            OmniTrack.plugin.getConfig().set("warning.email", "");
            harness.fire(new ServerCommandEvent("op Alex"));
            new Email("内容", "类型").send();
            // Two refusals are logged: one from the op warning and one from the direct send.
            assertEquals(2, harness.logs.stream().filter("服务器未设定告警邮箱，无法发送告警邮件！"::equals).count());

            OmniTrack.plugin.getConfig().set("web.uuid", null);
            OmniTrack.plugin.getConfig().set("warning.email", "owner@example.org");
            new Email("内容", "类型").sendAsync();
            harness.awaitLog("服务器未绑定账号，无法发送告警邮件！");
            // An empty outbox also covers the empty-address case above.
            assertEquals(0, harness.web.getOutbox().size());
        }
    }
}
