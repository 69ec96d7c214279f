/*
 * Keeps a bounded history of recent operation records and pushes each new record to every
 * broadcast listener. Each record pairs the text with a local timestamp.
 */
package me.wang.omnitrack.utils;

import com.google.common.collect.EvictingQueue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Queue;

import me.wang.omnitrack.socket.BroadcastManager;

public class Log {

    /**
     * Static but assigned in the constructor, so creating another Log replaces the shared history
     * with a new, empty queue.
     */
    public static Queue<List<String>> queue;

    public Log(int length) {
        // An evicting queue drops its oldest entry when full: with length 100, the 101st add
        // removes the first record.
        queue = EvictingQueue.create(length);
    }
    public static Queue<List<String>> getQueue() {
        return queue;
    }
    public void add(String s) {
        // 队列中每项依次为 操作内容、时间
        List<String> list = new ArrayList<>();
        list.add(s);
        list.add(getDate());
        queue.add(list);

        JsonObject response = new JsonObject();
        response.addProperty("type", "action");
        response.addProperty("m", "add");
        // The record is sent as a JSON array string, such as ["text","yyyy-MM-dd HH:mm:ss"], in
        // the field "action".
        response.addProperty("action", new Gson().toJson(list));

        BroadcastManager.getInstance().broadcast(response);
    }

    private String getDate() {
        // A new formatter per call, using the JVM's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

}
