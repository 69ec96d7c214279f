/*
 * Exercises four small units in turn: password generation, token expiry, the per-channel session
 * map, and the plugin wrapper's file name and shutdown. Only the last test starts a harness.
 */
package me.wang.omnitrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;

import me.wang.omnitrack.impl.PasswordGenerator;
import me.wang.omnitrack.utils.OTPlugin;
import me.wang.omnitrack.utils.networks.SessionManager;
import me.wang.omnitrack.utils.web.Token;

import org.junit.Test;

public class SmallCallsIT {

    @Test
    public void passwordsHaveTheirLengthAndEveryKind() {
        // Every length from 8 to 20 must come back exactly that long, with at least one lower-case
        // letter, upper-case letter, digit and listed symbol.
        for (int length = 8; length <= 20; length++) {
            String password = PasswordGenerator.generatePassword(length);
            assertEquals(length, password.length());
            for (String kind : new String[]{".*[a-z].*", ".*[A-Z].*", ".*[0-9].*", ".*[!@#$%^&*()_+\\[\\]{}<>?/].*"}) {
                assertTrue(password + " " + kind, password.matches(kind));
            }
        }
        // 7 and 21, one past each end of the allowed range, must be refused with an
        // IllegalArgumentException.
        for (int length : new int[]{7, 21}) {
            try {
                PasswordGenerator.generatePassword(length);
                fail("length " + length);
            } catch (IllegalArgumentException expected) {
                assertEquals("密码长度必须在8到20之间", expected.getMessage());
            }
        }
    }

    @Test
    public void tokensExpireOnlyOnceActive() throws Exception {
        // A token starts its clock only once active() is called: the unused zero-lifetime token
        // stays valid after the sleep, the used one expires, and a lifetime of 2 outlasts the 5 ms
        // pause.
        Token unused = new Token(0);
        Token used = new Token(0);
        Token lasting = new Token(2);
        used.active();
        lasting.active();
        Thread.sleep(5);
        assertFalse(unused.isOutOfDate());
        assertTrue(used.isOutOfDate());
        assertFalse(lasting.isOutOfDate());
        assertEquals(88, used.getToken().length());
    }

    /** The jar carries netty as me.wang.netty, so the session calls are reached by that name. */
    @Test
    public void sessionsLiveOnTheChannel() throws Exception {
        Class<?> channelType = Class.forName("me.wang.netty.channel.Channel");
        Object channel = Class.forName("me.wang.netty.channel.embedded.EmbeddedChannel").getConstructor().newInstance();
        // Methods are looked up with the relocated Channel class as parameter type and invoked
        // with a null target, as they are static.
        Method bind = SessionManager.class.getMethod("bindSession", channelType, String.class);
        Method get = SessionManager.class.getMethod("getSessionId", channelType);
        Method remove = SessionManager.class.getMethod("removeSession", channelType);
        bind.invoke(null, channel, "session-1");
        // A second bind on the same channel replaces the first id.
        bind.invoke(null, channel, "session-2");
        assertEquals("session-2", get.invoke(null, channel));
        remove.invoke(null, channel);
        assertNull(get.invoke(null, channel));
    }

    @Test
    public void pluginFileNameAndDisable() throws Exception {
        try (Harness harness = Harness.started()) {
            OTPlugin plugin = new OTPlugin(harness.plugin);
            assertEquals("OmniTrack-1.0.0.jar", plugin.getPluginFileName());
            plugin.disable();
            assertFalse(harness.plugin.isEnabled());
            // Shutdown is confirmed by waiting for the log line that reports the database
            // connection closed.
            harness.awaitLog("数据库连接已关闭");
        }
    }
}
