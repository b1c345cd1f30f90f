package bind;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the vendor device platform's bind calls (app/bind/api/BindApi, paths in
 * app/bind/config/url/BindUrls), which cannot be had: an HTTP server on loopback. Runs point
 * AppGlobalHost at it (AppGlobalHost.setHostHttp("127.0.0.1:" + port())). Replies are the
 * platform's envelope {"code":0,"msg":"..","data":..}. State lives in memory and comes only from
 * what the app sends and what a run seeds:
 * - GET  .../device/getParamValue?name=N : the value a run set with setParam(N, v) (data null if none)
 * - GET  .../device/getBindConfig        : the server info a run set with setServerInfo(..)
 * - POST .../device/bind (form)          : registers the device (mac, productId or type/subtype) and
 *                                          answers a new deviceId and userKey
 * - GET  .../device/getBindState?deviceId= : the device, once it has come online (deviceOnline(mac),
 *                                          called by the device stand-ins or a run); NOT_ONLINE before
 * - GET  .../device/setBleVersion        : records the reported version
 * Signatures and tokens are not checked: the platform's keys cannot be had.
 */
public final class DevicePlatformServer {
    /** getBindState's code while the bound device has not yet reported to the platform. */
    public static final int NOT_ONLINE = 100022006;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final AtomicInteger ids = new AtomicInteger();
    public final Map<String, String> params = new ConcurrentHashMap<>();
    public volatile JsonObject serverInfo;
    /** Bound devices by deviceId. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** Upper-case MACs of the devices that have reported to the platform. */
    public final Set<String> online = ConcurrentHashMap.newKeySet();
    /** Every call received: path and its parameters. */
    public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private DevicePlatformServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts on the given port (0: any free port). */
    public static DevicePlatformServer start(int port) throws IOException {
        return new DevicePlatformServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void setParam(String name, String value) {
        params.put(name, value);
    }

    public void setServerInfo(String serverIp, int serverPort, String userKey, String localServerIp) {
        JsonObject info = new JsonObject();
        info.addProperty("serverIp", serverIp);
        info.addProperty("serverPort", serverPort);
        info.addProperty("userKey", userKey);
        info.addProperty("localServerIp", localServerIp);
        serverInfo = info;
    }

    /** The device with this MAC has connected to the platform. */
    public void deviceOnline(String mac) {
        online.add(mac.toUpperCase());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            query.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        Map<String, String> call = new LinkedHashMap<>(query);
        call.put("path", path);
        received.add(call);

        JsonObject reply = new JsonObject();
        int code = 0;
        String msg = "success";
        JsonElement data = JsonNull.INSTANCE;
        if (path.endsWith("/device/getParamValue")) {
            String value = params.get(String.valueOf(query.get("name")));
            if (value != null) {
                JsonObject v = new JsonObject();
                v.addProperty("value", value);
                data = v;
            }
        } else if (path.endsWith("/device/getBindConfig")) {
            if (serverInfo == null) {
                code = 1;
                msg = "no server info";
            } else {
                data = serverInfo;
            }
        } else if (path.endsWith("/device/bind")) {
            String mac = query.get("mac");
            if (mac == null || mac.isEmpty()) {
                code = 1;
                msg = "mac missing";
            } else {
                String deviceId = "dev" + ids.incrementAndGet();
                JsonObject device = new JsonObject();
                device.addProperty("deviceId", deviceId);
                device.addProperty("macAddress", mac.toUpperCase());
                device.addProperty("productId", query.get("productId"));
                device.addProperty("deviceTypeId", toInt(query.get("deviceTypeId")));
                device.addProperty("deviceSubtypeId", toInt(query.get("deviceSubtypeId")));
                devices.put(deviceId, device);
                JsonObject bound = new JsonObject();
                bound.addProperty("deviceId", deviceId);
                bound.addProperty("userKey", Integer.toHexString(deviceId.hashCode()) + Long.toHexString(System.nanoTime()));
                data = bound;
            }
        } else if (path.endsWith("/device/getBindState")) {
            JsonObject device = devices.get(String.valueOf(query.get("deviceId")));
            if (device == null) {
                code = 1;
                msg = "no such device";
            } else if (!online.contains(device.get("macAddress").getAsString())) {
                // A platform code the app passes through as a result (ApiException.isPublicIgnoreCode),
                // so its bind check keeps polling until the device is online.
                code = NOT_ONLINE;
                msg = "device not online";
            } else {
                data = device;
            }
        } else if (path.endsWith("/device/setBleVersion")) {
            if (!devices.containsKey(String.valueOf(query.get("deviceId")))) {
                code = 1;
                msg = "no such device";
            }
        } else {
            code = 404;
            msg = "unknown call " + path;
        }
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, String> parse(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                map.put(key, value);
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
