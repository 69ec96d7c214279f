/*
 * Sends a GET that asks for JSON and treats any status other than 200 as a failure. It decodes the
 * UTF-8 body with Gson into a string map, and any exception, the status failure included, is
 * caught and returned as data instead of thrown.
 */
package me.wang.omnitrack.utils.networks;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One GET request whose reply is a JSON object of strings.
 */
public class http {
    private final String url;

    public http(String url) {
        this.url = url;
    }

    /**
     * The reply's fields, or a map holding only "error" when the request fails.
     */
    public Map<String, String> get() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            if (conn.getResponseCode() != 200) {
                throw new IllegalStateException("状态码:" + conn.getResponseCode());
            }
            try (InputStreamReader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                // A body that is not a flat JSON object makes Gson throw, and the catch below
                // handles it.
                return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
            }
        } catch (Exception e) {
            Map<String, String> map = new HashMap<>();
            // String.valueOf gives the exception's class name followed by its message.
            map.put("error", String.valueOf(e));
            return map;
        }
    }
}
