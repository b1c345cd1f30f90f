package devices;

import com.github.druk.dnssd.LoopbackResponder;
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
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for a lighting gateway on the LAN (the device the app reaches through app.api.ApiService
 * and app.device.DeviceClient). An HTTP server on loopback answers /EntryUser, /VerifyServer,
 * /VerifyClient, /AESTrans, /GetBodySts, /SetBodySts, /ControlBodySts and /DeleteUser, and the
 * gateway is announced over DNS-SD (_panalocalhttp._tcp, TXT lan_deviceid) through the dnssd
 * stand-in's LoopbackResponder so that the app's discovery finds it.
 *
 * Host and port come from the settings (system properties) "gateway.host" (default 127.0.0.1) and
 * "gateway.port" (default 0: any free port). Binary bodies are AES/CBC/PKCS5Padding under the
 * gateway's fixed key and IV, both taken from the setting "gateway.aes" (16 characters; runs and
 * tests set it to what the app's keychain stand-in uses). The RSA key pair is made at start.
 * Everything the app sends is kept in received(); the status it sets is kept in status().
 */
public final class LightingGatewayStub implements AutoCloseable {

    /** One request as the gateway saw it: path, session query and the (decrypted) body. */
    public static final class Received {
        public final String path;
        public final String session;
        public final String body;

        Received(String path, String session, String body) {
            this.path = path;
            this.session = session;
            this.body = body;
        }

        @Override
        public String toString() {
            return path + " " + body;
        }
    }

    public final String deviceId;
    public final HttpServer server;
    public LoopbackResponder responder;
    public final KeyPair rsa;
    public final String sessionAesKey;
    public final String sessionAesIv;
    /** Entry sessions (after /EntryUser) and communication sessions (after /VerifyClient). */
    public final Set<String> entrySessions = Collections.synchronizedSet(new HashSet<>());
    public final Set<String> sessions = Collections.synchronizedSet(new HashSet<>());
    /** User names registered through /EntryUser, in order. */
    public final List<String> users = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, JsonElement> status = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    /**
     * The gateway's system info as configured on the gateway (a run seeds it):
     * {"sceneList":[{"mId","name"}] (the app's GetLightSysInfoResModel.Info), "pleasantSleepList":[{"lightPleasantSleepId","lightPleasantSleepName"}]}.
     */
    public final JsonObject systemInfo = new JsonObject();
    /** The gateway's firmware version, answered to sys_set_ver. */
    public volatile String version = "1.0";
    /** When true, /EntryUser answers 403 (the gateway refuses new local bindings). */
    public volatile boolean refuseEntry;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    public LightingGatewayStub(String deviceId) throws Exception {
        this.deviceId = deviceId;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        this.rsa = generator.generateKeyPair();
        this.sessionAesKey = randomText(16);
        this.sessionAesIv = randomText(16);
        String host = System.getProperty("gateway.host", "127.0.0.1");
        int port = Integer.parseInt(System.getProperty("gateway.port", "0"));
        this.server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the HTTP server and announces it over DNS-SD; returns this. */
    public static LightingGatewayStub start(String deviceId) throws Exception {
        LightingGatewayStub stub = new LightingGatewayStub(deviceId);
        stub.server.start();
        stub.responder = LoopbackResponder.start(0);
        // The app's discovery asks the responder this setting names: the newest gateway's.
        System.setProperty("dnssd.responder", stub.responder.address());
        Map<String, String> txt = new HashMap<>();
        txt.put("lan_deviceid", deviceId);
        stub.responder.addService("GW-" + deviceId, "_panalocalhttp._tcp", "gw-" + deviceId + ".local",
                stub.host(), stub.port(), txt);
        return stub;
    }

    /** Configures one scene on the gateway (as its own setup tool would). */
    public LightingGatewayStub addScene(int sceneId, String sceneName) {
        return addEntry("sceneList", "mId", sceneId, "name", sceneName);
    }

    /** Configures one pleasant-sleep entry on the gateway. */
    public LightingGatewayStub addPleasantSleep(int id, String name) {
        return addEntry("pleasantSleepList", "lightPleasantSleepId", id, "lightPleasantSleepName", name);
    }

    private LightingGatewayStub addEntry(String list, String idKey, int id, String nameKey, String name) {
        synchronized (systemInfo) {
            if (!systemInfo.has(list)) {
                systemInfo.add(list, new com.google.gson.JsonArray());
            }
            JsonObject entry = new JsonObject();
            entry.addProperty(idKey, id);
            entry.addProperty(nameKey, name);
            systemInfo.getAsJsonArray(list).add(entry);
        }
        return this;
    }

    public String host() {
        return server.getAddress().getAddress().getHostAddress();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + host() + ":" + port() + "/";
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public Map<String, JsonElement> status() {
        synchronized (status) {
            return new LinkedHashMap<>(status);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        if (responder != null) {
            responder.close();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            String session = query(uri.getRawQuery(), "session");
            byte[] raw = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean binary = contentType != null && contentType.startsWith("binary/octet-stream");
            switch (path) {
                case "/EntryUser": {
                    String body = new String(raw, StandardCharsets.UTF_8);
                    received.add(new Received(path, session, body));
                    if (refuseEntry) {
                        reply(exchange, 403, new byte[0]);
                        return;
                    }
                    JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                    users.add(request.has("user-name") ? request.get("user-name").getAsString() : "");
                    String entrySession = UUID.randomUUID().toString();
                    entrySessions.add(entrySession);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("session", entrySession);
                    answer.addProperty("device-id", deviceId);
                    replyJson(exchange, answer);
                    return;
                }
                case "/VerifyServer": {
                    String body = new String(raw, StandardCharsets.UTF_8);
                    received.add(new Received(path, session, body));
                    JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                    if (!request.has("session") || !entrySessions.contains(request.get("session").getAsString())) {
                        reply(exchange, 401, new byte[0]);
                        return;
                    }
                    String challenge = request.has("random") ? request.get("random").getAsString() : "";
                    Signature signature = Signature.getInstance("SHA256withRSA");
                    signature.initSign(rsa.getPrivate());
                    signature.update(challenge.getBytes(StandardCharsets.UTF_8));
                    RSAPublicKey publicKey = (RSAPublicKey) rsa.getPublic();
                    JsonObject answer = new JsonObject();
                    answer.addProperty("sign", new BigInteger(1, signature.sign()).toString(16));
                    answer.addProperty("key-n", publicKey.getModulus().toString(16));
                    answer.addProperty("key-e", publicKey.getPublicExponent().toString(16));
                    replyJson(exchange, answer);
                    return;
                }
                case "/VerifyClient": {
                    // The body is RSA-OAEP (SHA-256) under the key /VerifyServer handed out; it
                    // names the entry session, either as JSON {"session": ...} or as plain text.
                    String body;
                    try {
                        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding");
                        cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
                        body = new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        received.add(new Received(path, session, "<undecryptable>"));
                        reply(exchange, 401, new byte[0]);
                        return;
                    }
                    received.add(new Received(path, session, body));
                    String entrySession = body.trim();
                    if (entrySession.startsWith("{")) {
                        JsonObject request = JsonParser.parseString(entrySession).getAsJsonObject();
                        entrySession = request.has("session") ? request.get("session").getAsString() : "";
                    }
                    if (!entrySessions.contains(entrySession)) {
                        reply(exchange, 401, new byte[0]);
                        return;
                    }
                    String commSession = UUID.randomUUID().toString();
                    sessions.add(commSession);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("session", commSession);
                    answer.addProperty("device-id", deviceId);
                    replyJson(exchange, answer);
                    return;
                }
                case "/AESTrans": {
                    received.add(new Received(path, session, decryptOrText(raw, binary)));
                    if (!sessions.contains(session)) {
                        reply(exchange, 401, new byte[0]);
                        return;
                    }
                    JsonObject answer = new JsonObject();
                    answer.addProperty("AES-KEY", sessionAesKey);
                    answer.addProperty("AES-IV", sessionAesIv);
                    reply(exchange, 200, aes(Cipher.ENCRYPT_MODE, gson.toJson(answer).getBytes(StandardCharsets.UTF_8)));
                    return;
                }
                case "/GetBodySts":
                case "/SetBodySts":
                case "/ControlBodySts": {
                    String body = decryptOrText(raw, binary);
                    received.add(new Received(path, session, body));
                    if (!sessions.contains(session)) {
                        reply(exchange, 401, new byte[0]);
                        return;
                    }
                    JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                    JsonObject answer = new JsonObject();
                    if (request.has("id")) {
                        answer.add("id", request.get("id"));
                    }
                    answer.addProperty("code", 0);
                    // The query type sits in the body or, as the app sends it, in its "params".
                    JsonObject query = request.has("params") && request.get("params").isJsonObject()
                            ? request.getAsJsonObject("params") : request;
                    String qtype = query.has("qtype") ? query.get("qtype").getAsString() : "";
                    // A get answers in params.ret, with code 200 there (what the app's get path checks).
                    JsonObject ret = new JsonObject();
                    if (path.equals("/GetBodySts")) {
                        JsonObject params = new JsonObject();
                        ret.addProperty("code", 200);
                        params.add("ret", ret);
                        answer.add("params", params);
                    }
                    if (path.equals("/GetBodySts") && qtype.equals("sys_get_info")) {
                        // The gateway's system info: its scenes and pleasant-sleep entries.
                        synchronized (systemInfo) {
                            for (Map.Entry<String, JsonElement> e : systemInfo.entrySet()) {
                                ret.add(e.getKey(), e.getValue().deepCopy());
                            }
                        }
                    } else if (path.equals("/GetBodySts") && qtype.equals("sys_set_ver")) {
                        ret.addProperty("version", version);
                    } else if (path.equals("/GetBodySts")) {
                        // Answers the status the app has set so far.
                        JsonObject sts = new JsonObject();
                        synchronized (status) {
                            for (Map.Entry<String, JsonElement> e : status.entrySet()) {
                                sts.add(e.getKey(), e.getValue());
                            }
                        }
                        ret.add("status", sts);
                    } else {
                        JsonElement todo = request.has("todoList") ? request.get("todoList") : request;
                        if (todo.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> e : todo.getAsJsonObject().entrySet()) {
                                status.put(e.getKey(), e.getValue());
                            }
                        }
                    }
                    byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                    reply(exchange, 200, binary ? aes(Cipher.ENCRYPT_MODE, out) : out);
                    return;
                }
                case "/DeleteUser": {
                    received.add(new Received(path, session, ""));
                    if (!sessions.remove(session)) {
                        reply(exchange, 401, new byte[0]);
                        return;
                    }
                    reply(exchange, 200, new byte[0]);
                    return;
                }
                default:
                    received.add(new Received(path, session, new String(raw, StandardCharsets.UTF_8)));
                    reply(exchange, 404, new byte[0]);
            }
        } catch (Exception e) {
            reply(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String decryptOrText(byte[] raw, boolean binary) throws Exception {
        if (!binary || raw.length == 0) {
            return new String(raw, StandardCharsets.UTF_8);
        }
        return new String(aes(Cipher.DECRYPT_MODE, raw), StandardCharsets.UTF_8);
    }

    private static byte[] aes(int mode, byte[] data) throws Exception {
        String key = System.getProperty("gateway.aes");
        if (key == null || key.length() != 16) {
            throw new IllegalStateException("setting gateway.aes (16 characters) is not set");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }

    private String randomText(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    private static String query(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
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

    private void replyJson(HttpExchange exchange, JsonObject answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        reply(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
