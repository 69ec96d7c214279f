/*
 * Stand-in for the three web services that OmniTrack calls at fixed https addresses: the version
 * service, the bug service and the mail relay. It serves them on loopback, and
 * LoopbackHandlerProvider sends every https request of this JVM to it.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class WebServices {
    /** The system property that holds the port, read by LoopbackHandlerProvider. */
    public static final String PORT_PROPERTY = "standin.web.port";

    private final HttpServer server;
    private final AtomicInteger lastBugId = new AtomicInteger();
    private final List<JsonObject> bugReports = new CopyOnWriteArrayList<>();
    private final List<JsonObject> outbox = new CopyOnWriteArrayList<>();
    private volatile String latestVersion;

    private WebServices(HttpServer server) {
        this.server = server;
        server.createContext("/api/version", exchange -> {
            String version = latestVersion;
            JsonObject reply = new JsonObject();
            if (version == null) {
                reply.addProperty("error", "no version has been released");
                answer(exchange, 503, reply);
                return;
            }
            reply.addProperty("version", version);
            answer(exchange, 200, reply);
        });
        server.createContext("/api/report_bug", exchange -> {
            JsonObject report = receive(exchange, "mc_version", "server_type", "error_message", "uid");
            if (report == null) {
                return;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("bug_id", lastBugId.incrementAndGet());
            reply.addProperty("ray_id", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            report.add("filed", reply);
            bugReports.add(report);
            answer(exchange, 200, reply);
        });
        server.createContext("/api/send_email", exchange -> {
            JsonObject mail = receive(exchange, "uuid", "password", "email", "content", "type");
            if (mail == null) {
                return;
            }
            outbox.add(mail);
            System.out.println("[mail relay stand-in] to " + mail.get("email").getAsString() + ": "
                    + mail.get("type").getAsString() + " | " + mail.get("content").getAsString());
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            answer(exchange, 200, reply);
        });
    }

    /** Serves on a free loopback port and sets PORT_PROPERTY to it. */
    public static WebServices start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        WebServices services = new WebServices(server);
        server.start();
        System.setProperty(PORT_PROPERTY, String.valueOf(server.getAddress().getPort()));
        return services;
    }

    public void stop() {
        server.stop(0);
    }

    /** The version that the version service answers from now on; none at first, so it answers 503. */
    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    /** Each report that the bug service filed, with "filed" holding the bug_id and ray_id it answered. */
    public List<JsonObject> getBugReports() {
        return bugReports;
    }

    /** Each mail that the relay took, as it was sent. */
    public List<JsonObject> getOutbox() {
        return outbox;
    }

    private static JsonObject receive(HttpExchange exchange, String... fields) throws IOException {
        JsonObject reply = new JsonObject();
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply.addProperty("error", "POST only");
            answer(exchange, 405, reply);
            return null;
        }
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            reply.addProperty("error", "the body is not a JSON object");
            answer(exchange, 400, reply);
            return null;
        }
        for (String field : fields) {
            if (!body.has(field) || body.get(field).isJsonNull()) {
                reply.addProperty("error", "missing field " + field);
                answer(exchange, 400, reply);
                return null;
            }
        }
        return body;
    }

    private static void answer(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
