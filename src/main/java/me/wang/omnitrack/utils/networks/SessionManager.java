/*
 * Stores, reads and clears a session id string as an attribute on the Netty channel itself, so the
 * id lives with the channel object rather than in a separate map.
 */
package me.wang.omnitrack.utils.networks;

import io.netty.channel.Channel;
import io.netty.util.AttributeKey;

public class SessionManager {
    private static final AttributeKey<String> SESSION_ID_KEY = AttributeKey.valueOf("sessionId");

    public static void bindSession(Channel channel, String sessionId) {
        channel.attr(SESSION_ID_KEY).set(sessionId);
    }

    public static String getSessionId(Channel channel) {
        return channel.attr(SESSION_ID_KEY).get();
    }

    public static void removeSession(Channel channel) {
        channel.attr(SESSION_ID_KEY).remove();
    }
}
