/*
 * Stand-in for the app's backend at apps.example, which can't be had here: a small HTTP server on
 * this machine that the app reaches as its HTTP proxy (http.proxyHost / http.proxyPort). It serves
 * what its data files beside it hold, read anew on every request:
 *   GET  /api/getApplication  the app list in apps.json, as it stands;
 *   POST /api/getNotification the notifications that notifications.json holds for the posted aId.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class BackendStandIn {
    static final Path DATA = Paths.get("stubs", "backend");

    private final HttpServer server;

    /** Listens on 127.0.0.1 at the proxy port that the app is pointed at. */
    public BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/api/getApplication", exchange ->
                answer(exchange, new String(Files.readAllBytes(DATA.resolve("apps.json")), StandardCharsets.UTF_8)));
        server.createContext("/api/getNotification", exchange -> {
            String appId = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("aId").getAsString();
            JsonObject notifications = JsonParser.parseString(
                    new String(Files.readAllBytes(DATA.resolve("notifications.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "200");
            reply.add("data", notifications.has(appId) ? notifications.get(appId) : new JsonArray());
            answer(exchange, reply.toString());
        });
        server.start();
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
