/*
 * Stand-in for two servers that can't be had here, on one loopback HTTP server:
 * - the ad server: POST JSON by "f": "connect" answers the app's config from stubs/adserver.json
 *   (404 for an app id it doesn't know); "check_video" answers permit 1 while that user has
 *   completed fewer videos than the app's video_limit, else 0; "video_complete" counts one.
 * - the game's push server (GcmUtil): "cmd":"set_reg_id" answers 200 with a reg_id, 400 without.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoopbackServer {
    public static final int PORT = 18080;
    private static HttpServer sServer;

    private final JSONObject _apps;
    private final Map<String, Integer> _completed = new HashMap<>();

    private LoopbackServer(JSONObject apps) {
        _apps = apps;
    }

    /** Starts the server once for the process; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (sServer != null) return;
        JSONObject apps = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adserver.json")), StandardCharsets.UTF_8));
        LoopbackServer handler = new LoopbackServer(apps);
        sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        sServer.createContext("/", handler::handle);
        sServer.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 400;
        String body = "{}";
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (request.has("cmd")) {
                if ("set_reg_id".equals(request.optString("cmd")) && !request.optString("reg_id").isEmpty()) {
                    status = 200;
                    body = "{\"result\":\"ok\"}";
                }
            } else {
                JSONObject app = _apps.optJSONObject(request.optString("app_id"));
                String f = request.optString("f");
                if (app == null) {
                    status = 404;
                } else if (f.equals("connect")) {
                    status = 200;
                    body = app.toString();
                } else if (f.equals("check_video")) {
                    status = 200;
                    body = "{\"permit\":" + (completed(request) < app.optInt("video_limit") ? 1 : 0) + "}";
                } else if (f.equals("video_complete")) {
                    synchronized (_completed) {
                        _completed.put(userKey(request), completed(request) + 1);
                    }
                    status = 200;
                }
            }
        } catch (Exception e) {
            body = "{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private int completed(JSONObject request) {
        synchronized (_completed) {
            Integer n = _completed.get(userKey(request));
            return n == null ? 0 : n;
        }
    }

    private static String userKey(JSONObject request) {
        return request.optString("app_id") + "/" + request.optString("userid");
    }
}
