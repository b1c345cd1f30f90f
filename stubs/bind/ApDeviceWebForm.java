package bind;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the web form of an AP-mode device (module 9), which the app posts the router's
 * Wi-Fi to while the phone is on the device's hotspot (bind/ap/connect/WifiBindTask,
 * ConfigPostTask): an HTTP server on loopback taking POST /boafrm/Xiaoluo_Receive_LEO. Runs point
 * bind.ap.remote.ApiClient.deviceUrl at url(). Each form is kept in forms; the device then knows
 * the router it is to join (routerSsid / routerKey).
 */
public final class ApDeviceWebForm {
    private final HttpServer server;
    public final List<Map<String, String>> forms = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public volatile String routerSsid;
    public volatile String routerKey;

    private ApDeviceWebForm(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/boafrm/Xiaoluo_Receive_LEO", exchange -> {
            int status;
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                Map<String, String> form = DevicePlatformServer.parse(
                        new String(DevicePlatformServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                forms.add(form);
                routerSsid = form.get("WifiRepeater_ssid");
                routerKey = form.get("WifiRepeater_key");
                status = 200;
            } else {
                status = 405;
            }
            byte[] body = (status == 200 ? "ok" : "method not allowed").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static ApDeviceWebForm start(int port) throws IOException {
        return new ApDeviceWebForm(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
