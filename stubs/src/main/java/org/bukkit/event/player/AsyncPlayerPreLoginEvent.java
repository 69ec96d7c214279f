/* Stand-in for the Bukkit 1.12.2 event of this name: only the members that OmniTrack calls. */
package org.bukkit.event.player;

import java.net.InetAddress;
import java.util.UUID;

import org.bukkit.event.Event;

/**
 * The login result is final here, while Bukkit lets listeners change it through setLoginResult,
 * allow and disallow.
 */
public class AsyncPlayerPreLoginEvent extends Event {
    private final String name;
    private final InetAddress address;
    private final UUID uniqueId;
    private final Result loginResult;

    public AsyncPlayerPreLoginEvent(String name, InetAddress address, UUID uniqueId, Result loginResult) {
        this.name = name;
        this.address = address;
        this.uniqueId = uniqueId;
        this.loginResult = loginResult;
    }

    public String getName() {
        return name;
    }

    public InetAddress getAddress() {
        return address;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Result getLoginResult() {
        return loginResult;
    }

    public enum Result {
        ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER
    }
}
