/*
 * Sends an alert email by POSTing a JSON body to a mail relay API. The body carries the account
 * uuid, password and recipient from the plugin config, plus the content and type given at
 * construction. sendAsync and send run the same checks and build the same payload. sendAsync makes
 * the HTTP call on a FoliaLib async task, while send blocks the calling thread. Both stop early
 * with a severe log when the uuid or email is missing, and report failures through the logger and
 * ExceptionHandler instead of throwing.
 */
package me.wang.omnitrack.utils.web;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.impl.ExceptionHandler;

public class Email {
    /**
     * Placed into the payload's content and type fields after passing through escapeJson.
     */
    private final String content;
    private final String type;

    public Email(String content,String type){
        this.content = content;
        this.type = type;
    }
    /**
     * Config is read and the payload is built on the caller's thread. Only the network request
     * runs on the scheduler, so this returns before any response arrives.
     */
    public void sendAsync(){
        // 定义API地址
        String url = "https://console.mailrelay.example/api/send_email";

        // A missing or empty uuid ends the call with only a log line, and nothing is queued.
        if(OmniTrack.plugin.getConfig().getString("web.uuid")== null || OmniTrack.plugin.getConfig().getString("web.uuid").isEmpty()){
            OmniTrack.plugin.getLogger().severe("服务器未绑定账号，无法发送告警邮件！");
            return;
        }
        if(OmniTrack.plugin.getConfig().getString("warning.email")== null || OmniTrack.plugin.getConfig().getString("warning.email").isEmpty()){
            OmniTrack.plugin.getLogger().severe("服务器未设定告警邮箱，无法发送告警邮件！");
            return;
        }

        String adminEmail = OmniTrack.plugin.getConfig().getString("warning.email");

        String uuid = OmniTrack.plugin.getConfig().getString("web.uuid");
        // web.password is not checked. If it is absent, escapeJson returns null and String.format
        // writes the text null inside the quotes.
        String password = OmniTrack.plugin.getConfig().getString("web.password");

        // 构建JSON数据
        String jsonPayload = String.format("{\"uuid\":\"%s\",\"password\":\"%s\",\"email\":\"%s\",\"content\":\"%s\",\"type\":\"%s\"}", escapeJson(uuid), escapeJson(password), escapeJson(adminEmail), escapeJson(content), escapeJson(type));

        // 使用OmniTrack.foliaLib的调度器异步执行HTTP请求
        OmniTrack.foliaLib.getScheduler().runAsync(wrappedTask -> {
            try {
                // 创建URL对象
                URL apiEndpoint = new URL(url);

                // 打开连接
                HttpURLConnection conn = (HttpURLConnection) apiEndpoint.openConnection();
                conn.setRequestMethod("POST");
                // Required before getOutputStream can be used to write the request body.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept", "application/json");

                // 发送JSON数据
                try (OutputStream os = conn.getOutputStream()) {
                    byte[] input = jsonPayload.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // 读取响应
                int responseCode = conn.getResponseCode();
                // Any code other than 200, including other 2xx codes, is logged as a failure. The
                // response body is never read.
                if(responseCode != 200){
                    OmniTrack.plugin.getLogger().severe("服务器告警邮件发送失败，状态码:" + responseCode);
                }
                conn.disconnect();

            } catch (Exception e) {
                OmniTrack.plugin.getLogger().severe("告警邮件发送失败：" + e);
                // Exceptions are caught inside the task, so nothing propagates out of the
                // scheduled work.
                new ExceptionHandler(e);
            }
        });
    }

    /**
     * Same checks and request as sendAsync, but the calling thread waits for the connection and
     * the response code.
     */
    public void send(){
        // 定义API地址
        String url = "https://console.mailrelay.example/api/send_email";

        if(OmniTrack.plugin.getConfig().getString("web.uuid")== null || OmniTrack.plugin.getConfig().getString("web.uuid").isEmpty()){
            OmniTrack.plugin.getLogger().severe("服务器未绑定账号，无法发送告警邮件！");
            return;
        }
        if(OmniTrack.plugin.getConfig().getString("warning.email")== null || OmniTrack.plugin.getConfig().getString("warning.email").isEmpty()){
            OmniTrack.plugin.getLogger().severe("服务器未设定告警邮箱，无法发送告警邮件！");
            return;
        }

        String adminEmail = OmniTrack.plugin.getConfig().getString("warning.email");

        String uuid = OmniTrack.plugin.getConfig().getString("web.uuid");
        String password = OmniTrack.plugin.getConfig().getString("web.password");

        // 构建JSON数据
        String jsonPayload = String.format("{\"uuid\":\"%s\",\"password\":\"%s\",\"email\":\"%s\",\"content\":\"%s\",\"type\":\"%s\"}", escapeJson(uuid), escapeJson(password), escapeJson(adminEmail), escapeJson(content), escapeJson(type));

        // Every failure, from a malformed URL to an I/O error, ends in the catch below and never
        // reaches the caller.
        try {
            // 创建URL对象
            URL apiEndpoint = new URL(url);

            // 打开连接
            HttpURLConnection conn = (HttpURLConnection) apiEndpoint.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");

            // 发送JSON数据
            try (OutputStream os = conn.getOutputStream()) {
                byte[] input = jsonPayload.getBytes(StandardCharsets.UTF_8);
                os.write(input, 0, input.length);
            }

            // 读取响应
            int responseCode = conn.getResponseCode();
            if(responseCode != 200){
                OmniTrack.plugin.getLogger().severe("服务器告警邮件发送失败，状态码:" + responseCode);
            }
            conn.disconnect();
        } catch (Exception e) {
            OmniTrack.plugin.getLogger().severe("告警邮件发送失败：" + e);
            new ExceptionHandler(e);
        }
    }

    // 转义JSON字符串中的反斜杠和引号
    private static String escapeJson(String value){
        if(value == null){
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. For example, say "hi" becomes say \"hi\". Control characters such
        // as newlines are left unchanged.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
