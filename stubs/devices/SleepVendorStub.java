/*
 * Every request goes through one handler at the root: it logs the path and body, then matches the
 * path by suffix, so any version prefix is accepted; errors while parsing come back as code 500
 * inside an HTTP 200 JSON answer, and unknown paths get a bare 404.
 */
package devices;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the sleep sensor vendor's cloud (the server behind SensorBindingManager.baseUrl and
 * app/sleep/api/DeviceApi): POST /api/vendor/cloud/getToken issues an access token for an open id,
 * and POST /{httpVersion}/device/unbind (form fields deviceId, accessToken, ...) unbinds a device
 * that was bound under a known token's open id. Answers are ApiResult JSON {"code", "msg", "data"}
 * with code 0 for success. Devices become bound through bind(openId, deviceId) (what the vendor's
 * Wi-Fi bind reports) and the calls the app makes are kept in received().
 *
 * It listens on loopback, on the port of the setting "sleep.vendor.port" (default 0: any free
 * port); runs point the app's setting "sleep.vendor.url" (and the vendor host of AppGlobalHost) at
 * baseUrl().
 */
public final class SleepVendorStub implements AutoCloseable {

    public static final int CODE_TOKEN_INVALID = 100010101;
    public static final int CODE_NOT_BOUND = 100022001;

    public final HttpServer server;
    /** access token -> open id */
    public final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());
    /** open id -> device ids bound to it */
    public final Map<String, Set<String>> bound = Collections.synchronizedMap(new HashMap<>());
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();

    public SleepVendorStub() throws IOException {
        int port = Integer.parseInt(System.getProperty("sleep.vendor.port", "0"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static SleepVendorStub start() throws IOException {
        SleepVendorStub stub = new SleepVendorStub();
        stub.server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void bind(String openId, String deviceId) {
        bound.computeIfAbsent(openId, k -> Collections.synchronizedSet(new HashSet<>())).add(deviceId);
    }

    public boolean isBound(String deviceId) {
        synchronized (bound) {
            for (Set<String> devices : bound.values()) {
                if (devices.contains(deviceId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        received.add(path + " " + body);
        try {
            if (path.endsWith("/api/vendor/cloud/getToken")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                String openId = request.has("openId") && !request.get("openId").isJsonNull()
                        ? request.get("openId").getAsString() : "";
                if (openId.isEmpty()) {
                    answer(exchange, CODE_TOKEN_INVALID, "openId is empty", null);
                    return;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, openId);
                JsonObject auth = new JsonObject();
                auth.addProperty("accessToken", token);
                auth.addProperty("expiresIn", 7200);
                auth.addProperty("openId", openId);
                answer(exchange, 0, "ok", auth);
            } else if (path.endsWith("/device/unbind")) {
                Map<String, String> form = form(body);
                String openId = tokens.get(form.get("accessToken"));
                if (openId == null) {
                    answer(exchange, CODE_TOKEN_INVALID, "accessToken invalid", null);
                    return;
                }
                Set<String> devices = bound.get(openId);
                if (devices == null || !devices.remove(form.get("deviceId"))) {
                    answer(exchange, CODE_NOT_BOUND, "device not bound", null);
                    return;
                }
                answer(exchange, 0, "ok", null);
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        } catch (RuntimeException e) {
            answer(exchange, 500, String.valueOf(e), null);
        }
    }

    private void answer(HttpExchange exchange, int code, String msg, JsonObject data) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        if (data != null) {
            result.add("data", data);
        }
        byte[] out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        exchange.close();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
