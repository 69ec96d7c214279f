/*
 * Describes one client WebSocket connection for the message handlers. It covers sending JSON and
 * info or error notices, session and authentication state, shared login and download maps, the
 * underlying Netty ChannelHandlerContext, and joining or leaving a list of live connections.
 */
package me.wang.omnitrack.socket;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;
import java.util.Map;

import io.netty.channel.ChannelHandlerContext;
import me.wang.omnitrack.OmniTrack;

public interface WebSocketContext {
    void writeAndFlush(JsonObject message);
    void sendError(String message);
    void sendInfo(String message);
    String getSessionId();
    void clearSessionAttribute();
    boolean isAuthenticated();
    void setAuthenticated(boolean authenticated);
    void close();
    OmniTrack getMain();
    Map<String, String> getLoginMap();
    Map<String, File> getDownloadMap();
    ChannelHandlerContext getRawContext();
    void addToConnections();
    void removeFromConnections();
    List<WebSocketContext> getConnections();
}
