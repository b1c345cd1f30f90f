package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own cloud (the server behind app/api/callbacks/HealthHousingApi), which
 * cannot be had: a small HTTP server on loopback. Every call is POST /<name> with the JSON body
 * {"id":n,"params":{..}} and, on most calls, the session in the "xtoken" header; it answers
 * HTTP 200 with {"id":n,"results":{..}} or {"id":n,"error":{"code":41xx,"message":".."}}.
 * State lives in memory ({@link CloudState}) and comes only from what the app sends and what a run
 * seeds. This file holds the server, the routing and the session check; the calls themselves are
 * registered by the call sets listed in {@link #CALL_SETS} (AccountCalls here, the other areas'
 * files beside it), each a class with a static register() that calls {@link #register}.
 */
public final class CloudServer {
    /** Port setting; ApiClient's base URL setting (healthhousing.cloud.url) must point here. */
    public static final String PORT_PROPERTY = "healthhousing.cloud.port";
    public static final int DEFAULT_PORT = 18080;

    /** The one registration point: each area adds its call-set class name here or calls register(). */
    static final String[] CALL_SETS = {
            "cloud.AccountCalls", "cloud.DeviceCalls", "cloud.SmartCalls", "cloud.HealthCalls", "cloud.NoticeCalls"
    };

    /** Answers one call: the "results" object, or a CloudError for an error reply. */
    public interface Handler {
        JsonElement handle(Request request) throws CloudError;
    }

    /** An error reply with the code the app switches on. */
    public static final class CloudError extends Exception {
        public final int code;

        public CloudError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One received call. account is the session's owner on calls that need an xtoken. */
    public static final class Request {
        public final String path;
        public final int id;
        public final JsonObject params;
        public final String xtoken;
        public final CloudState.Account account;

        Request(String path, int id, JsonObject params, String xtoken, CloudState.Account account) {
            this.path = path;
            this.id = id;
            this.params = params;
            this.xtoken = xtoken;
            this.account = account;
        }

        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public Integer integer(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsInt();
        }

        /** A required parameter; a missing one is answered with 4101. */
        public String need(String name) throws CloudError {
            String value = str(name);
            if (value == null || value.isEmpty()) {
                throw new CloudError(4101, "missing " + name);
            }
            return value;
        }

        /** The home the call names, which the session's user must belong to (else 4117). */
        public CloudState.Home home() throws CloudError {
            CloudState.Home home = state.homes.get(need("homeId"));
            if (home == null || account == null || !home.members.containsKey(account.usrId)) {
                throw new CloudError(4117, "not a home of this user");
            }
            return home;
        }
    }

    private static final class Route {
        final boolean needsToken;
        final Handler handler;

        Route(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    public static final CloudState state = new CloudState();
    /** Every call received, in order: {"path":..,"xtoken":..,"body":{..}} (for tests). */
    public static final List<JsonObject> received = Collections.synchronizedList(new ArrayList<>());

    private static final Map<String, Route> routes = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();
    private static HttpServer server;

    private CloudServer() {
    }

    /** Adds one call; needsToken calls are refused with 4100 without a live xtoken. */
    public static void register(String path, boolean needsToken, Handler handler) {
        routes.put(path, new Route(needsToken, handler));
    }

    /** Starts on the port setting (default 18080); returns the port. */
    public static int start() throws IOException {
        return start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    /** Starts on loopback at the given port (0 picks a free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        for (String name : CALL_SETS) {
            try {
                Class.forName(name).getMethod("register").invoke(null);
            } catch (ClassNotFoundException absent) {
                // that area has not added its calls yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", CloudServer::exchange);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL that ApiClient's setting should hold while this server runs. */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject body;
        try {
            body = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
        } catch (RuntimeException e) {
            reply(exchange, 400, "{}");
            return;
        }
        String xtoken = exchange.getRequestHeaders().getFirst("xtoken");
        JsonObject record = new JsonObject();
        record.addProperty("path", path);
        record.addProperty("xtoken", xtoken);
        record.add("body", body);
        received.add(record);

        Route route = routes.get(path);
        if (!"POST".equals(exchange.getRequestMethod()) || route == null) {
            reply(exchange, 404, "{}");
            return;
        }
        int id = body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsInt() : 0;
        JsonObject params = body.has("params") && body.get("params").isJsonObject()
                ? body.getAsJsonObject("params") : new JsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        try {
            CloudState.Account account = null;
            if (route.needsToken) {
                account = xtoken == null ? null : state.accountByToken(xtoken);
                if (account == null) {
                    throw new CloudError(4100, "invalid xtoken");
                }
            }
            JsonElement results;
            synchronized (state) {
                results = route.handler.handle(new Request(path, id, params, xtoken, account));
            }
            answer.add("results", results == null ? new JsonObject() : results);
        } catch (CloudError e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            answer.add("error", error);
        }
        reply(exchange, 200, gson.toJson(answer));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in alone: args are optional "phone:password" accounts to seed, each with a home. */
    public static void main(String[] args) throws IOException {
        for (String arg : args) {
            String[] parts = arg.split(":", 2);
            CloudState.Account account = state.addAccount(parts[0], parts.length > 1 ? parts[1] : "");
            state.addHome(account, "home", "community", "building");
        }
        System.out.println("cloud stand-in on " + "http://127.0.0.1:" + start() + "/");
    }
}
