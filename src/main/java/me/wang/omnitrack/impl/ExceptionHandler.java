/*
 * Turns a caught Throwable into a remote bug report and then rethrows it as a RuntimeException.
 * The constructor does all the work: it unwraps one level of cause, checks the global needUpdate
 * flag and the configured web.uuid, flattens the stack trace into text, and hands it to reportBug.
 * reportBug posts the report as JSON on a new thread, logs the returned Ray ID and bug ID, and may
 * re-enable the plugin once if the persisted "restart" flag allows it.
 */
package me.wang.omnitrack.impl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import static me.wang.omnitrack.OmniTrack.config_data;
import static me.wang.omnitrack.OmniTrack.datas;
import static me.wang.omnitrack.OmniTrack.needUpdate;
import static me.wang.omnitrack.OmniTrack.plugin;

public class ExceptionHandler {
    /**
     * The exception actually reported: the cause of the one passed in when it has one, otherwise
     * the passed exception itself.
     */
    private final Throwable e;
    public ExceptionHandler(Throwable e) {
        if (e.getCause() != null) {
            this.e = e.getCause();
        } else {
            this.e = e;
        }

        // The trace comes from the unwrapped exception, so a wrapper such as
        // InvocationTargetException reports where its cause was thrown.
        StackTraceElement[] origin = this.e.getStackTrace();
        if (origin.length == 0) {
            // Every rethrow wraps the original argument, not the unwrapped one.
            throw new RuntimeException(e);
        }

        if (needUpdate) {
            plugin.getLogger().warning("插件不是最新版本，无法提交错误，请尝试更新到最新版本");
            throw new RuntimeException(e);
        }

        // With no bound account the constructor logs and returns normally, so callers continue
        // instead of getting an exception.
        if (plugin.getConfig().getString("web.uuid") == null || plugin.getConfig().getString("web.uuid").isEmpty()) {
            plugin.getLogger().severe("服务器未绑定账号，无法提交错误！");
            return;
        }

        StringBuilder s = new StringBuilder();

        // Each frame goes on its own line, giving a leading newline before the first frame.
        for (StackTraceElement l : origin) {
            s.append("\n").append(l.toString());
        }

        // The summary goes one level deeper again: if the unwrapped exception has its own cause,
        // that cause's message is used instead of its own.
        String message = String.format("信息：%s\n详细：%s", this.e.getCause() == null ? this.e.getMessage() : this.e.getCause().getMessage(), s);
        reportBug(plugin.getConfig().getString("web.uuid"), message);

        // 重新抛出异常
        throw new RuntimeException(e);
    }

    private void reportBug(String uid, String errorMessage) {
        // The network call runs on a separate thread, so the rethrow below happens at once without
        // waiting for the reply.
        new Thread(() -> {
            try {
                URL url = new URL("https://bugs.example/api/report_bug");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                conn.setDoOutput(true);

                // 构建 JSON 数据（对各字段进行转义）
                String jsonInputString = String.format(
                        "{\"mc_version\": \"%s\", \"server_type\": \"%s\", \"error_message\": \"%s\", \"uid\": \"%s\"}",
                        JSONObject.escape(plugin.getServer().getVersion()), JSONObject.escape(plugin.getServer().getName()),
                        JSONObject.escape(errorMessage), JSONObject.escape(uid)
                );

                // 发送请求
                try (OutputStream os = conn.getOutputStream()) {
                    // The body is sent as UTF-8 to match the charset declared in Content-Type.
                    byte[] input = jsonInputString.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // 读取响应
                int responseCode = conn.getResponseCode();
                StringBuilder response = new StringBuilder();
                // 2xx replies are read from the input stream and other codes from the error
                // stream; lines are trimmed and joined with no separator.
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(
                                (responseCode >= 200 && responseCode < 300) ? conn.getInputStream() : conn.getErrorStream(), StandardCharsets.UTF_8))) {
                    String responseLine;
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                }

                // 处理响应
                plugin.getLogger().severe("插件出现致命错误，已提交错误信息至服务器！");
                JSONParser parser = new JSONParser();
                // A reply that is not a JSON object fails here and ends up in the catch below.
                JSONObject jsonResponse = (JSONObject) parser.parse(response.toString());

                if (jsonResponse.containsKey("bug_id")) {
                    plugin.getLogger().severe(String.format("Ray ID: %s | BUG ID: %s", jsonResponse.get("ray_id"), jsonResponse.get("bug_id")));
                    plugin.getLogger().severe("在向他人询问解决方法时请提供Ray ID!");
                    // 插件被禁用时尝试重新启用
                    if (!plugin.isEnabled() && datas.getBoolean("restart")) {
                        plugin.getLogger().severe("检测到插件已被服务器禁用，正在尝试启动插件...");
                        // The flag is cleared and saved before the enable attempt, so a later
                        // report will not retry unless something sets it true again.
                        datas.set("restart", false);
                        config_data.save();
                        try {
                            Bukkit.getServer().getPluginManager().enablePlugin(plugin);
                            plugin.getLogger().severe(plugin.isEnabled() ? "插件启动成功！" : "插件启动失败！");
                        } catch (Exception ex) {
                            plugin.getLogger().severe("插件启动失败！");
                        }
                    }
                } else {
                    plugin.getLogger().severe("错误信息提交失败！");
                }

            } catch (Exception e) {
                // All failures on the reporting thread are logged only and never reach the caller.
                plugin.getLogger().severe("报告错误时出错: " + e.getMessage());
            }
        }).start();
    }
}
