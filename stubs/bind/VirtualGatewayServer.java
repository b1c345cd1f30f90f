package bind;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the local virtual gateway server of module 74 (gateway/bind/GatewayBindLogic polls
 * GET http://{localServerIp}:8888/{version}/gateway/huawei/hdl?flag=0): an HTTP server on loopback.
 * Runs set the bind's defaultServerInfo.localServerIp to 127.0.0.1. It answers the device that has
 * joined it (deviceJoined) in the platform's envelope; before that, code 1 "no device".
 */
public final class VirtualGatewayServer {
    /** The port the app asks on (fixed in GatewayBindLogic). */
    public static final int PORT = 8888;
    private final HttpServer server;
    public volatile JsonObject device;
    public volatile int queries;

    private VirtualGatewayServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            queries++;
            Map<String, String> query = DevicePlatformServer.parse(exchange.getRequestURI().getRawQuery());
            JsonObject reply = new JsonObject();
            boolean known = exchange.getRequestURI().getPath().endsWith("/gateway/huawei/hdl") && "0".equals(query.get("flag"));
            JsonObject joined = device;
            reply.addProperty("code", known && joined != null ? 0 : 1);
            reply.addProperty("msg", !known ? "unknown call" : joined == null ? "no device" : "success");
            if (known && joined != null) {
                reply.add("data", joined);
            }
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static VirtualGatewayServer start(int port) throws IOException {
        return new VirtualGatewayServer(port);
    }

    /** A device has joined the gateway: the next poll reports it. */
    public void deviceJoined(String mac, int deviceTypeId, int deviceSubtypeId, int productId) {
        JsonObject d = new JsonObject();
        d.addProperty("deviceMacAddr", mac);
        d.addProperty("deviceTypeId", deviceTypeId);
        d.addProperty("deviceSubtypeId", deviceSubtypeId);
        d.addProperty("productId", productId);
        device = d;
    }

    public void stop() {
        server.stop(0);
    }
}
