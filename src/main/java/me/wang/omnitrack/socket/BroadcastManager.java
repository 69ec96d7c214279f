/*
 * A single shared fan-out point for JSON messages: listeners register themselves, and broadcast
 * passes each message to every registered listener in registration order. broadcastLog wraps log
 * text and a level in a message with type "log" before broadcasting it.
 */
package me.wang.omnitrack.socket;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BroadcastManager {
    private static BroadcastManager instance;
    /**
     * A plain list, so registering the same listener twice delivers each message to it twice, and
     * one unregister removes only one of those entries.
     */
    private final List<BroadcastListener> listeners = new ArrayList<>();

    // 私有构造函数，防止外部实例化
    private BroadcastManager() {}

    // 获取单例实例
    public static BroadcastManager getInstance() {
        if (instance == null) {
            instance = new BroadcastManager();
        }
        return instance;
    }

    // 注册监听器
    public void registerListener(BroadcastListener listener) {
        listeners.add(listener);
    }

    // 取消注册监听器
    public void unregisterListener(BroadcastListener listener) {
        listeners.remove(listener);
    }

    // 发送广播消息
    public void broadcast(JsonObject message) {
        for (BroadcastListener listener : listeners) {
            listener.broadcastMessage(message);
        }
    }

    /**
     * Builds a message of the form {type: "log", content: "add", text, level}.
     */
    public void broadcastLog(String logText, String level) {
        JsonObject response = new JsonObject();
        response.addProperty("type", "log");
        response.addProperty("content", "add");
        response.addProperty("text", logText);
        response.addProperty("level", level);
        broadcast(response);
    }

    // 定义广播监听接口
    public interface BroadcastListener {
        void broadcastMessage(JsonObject message);
    }

}
