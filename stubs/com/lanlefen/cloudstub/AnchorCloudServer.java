// Stand-in for the AR SDK's cloud anchor service (NetworkUtils.AR_CLOUD_URL), which can't be had: a small HTTP
// server on this machine that checks each request's HMAC signature the way CloudAncHelper/NetworkUtils compute it,
// hosts an anchor (stores the request body under a new id, 201 {"anchorId"}) and resolves it by id (200 with the
// stored anchor, 404 if unknown). A bad App-Key, Content-MD5 or signature gets 401.
package com.lanlefen.cloudstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AnchorCloudServer {
    /** Same path as the real service; NetworkUtils appends "anchors" and "anchors/resolver". */
    public static final String PATH = "/api/ar-services/anchor/v1/";
    /** Headers that Signature-Headers may name but that are not signed (NetworkUtils.HEADER_WHITELIST). */
    private static final Set<String> UNSIGNED = new HashSet<>(Arrays.asList("App-Key", "Request-Signature", "Content-MD5", "User-Agent"));

    private final HttpServer http;
    private final Map<String, String> secrets;
    private final Map<String, String> anchors = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private volatile String lastHostedId;
    private volatile String lastResolvedId;

    /** Listens on 127.0.0.1:port (0 = any free port); appSecrets maps each accepted App-Key to its app secret. */
    public static AnchorCloudServer start(int port, Map<String, String> appSecrets) {
        try {
            return new AnchorCloudServer(port, appSecrets);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private AnchorCloudServer(int port, Map<String, String> appSecrets) throws IOException {
        secrets = new ConcurrentHashMap<>(appSecrets);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(PATH, this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ar-cloud-stub");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the system property lanlefen.arCloudUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PATH;
    }

    public void stop() {
        http.stop(0);
    }

    public String lastHostedId() {
        return lastHostedId;
    }

    public String lastResolvedId() {
        return lastResolvedId;
    }

    /** The request body an anchor was hosted with, or null. */
    public String anchor(String id) {
        return anchors.get(id);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if (!"POST".equals(ex.getRequestMethod())) {
                reply(ex, 405, error("POST only"));
            } else if (!path.equals(PATH + "anchors") && !path.equals(PATH + "anchors/resolver")) {
                reply(ex, 404, error("no such path " + path));
            } else if (!verified(ex, body)) {
                reply(ex, 401, error("bad signature"));
            } else if (path.endsWith("/resolver")) {
                resolve(ex, body);
            } else {
                host(ex, body);
            }
        } catch (RuntimeException e) {
            reply(ex, 400, error(String.valueOf(e.getMessage())));
        }
    }

    private void host(HttpExchange ex, byte[] body) throws IOException {
        String id = "anchor-" + nextId.getAndIncrement();
        anchors.put(id, new String(body, StandardCharsets.UTF_8));
        lastHostedId = id;
        System.out.println("[ar-cloud stub] hosted " + id + " (" + body.length + " bytes, App-Key "
                + ex.getRequestHeaders().getFirst("App-Key") + ")");
        JsonObject answer = new JsonObject();
        answer.addProperty("anchorId", id);
        reply(ex, 201, answer);
    }

    /** The body names the anchor: {"anchorId": "..."}. */
    private void resolve(HttpExchange ex, byte[] body) throws IOException {
        JsonElement field = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("anchorId");
        String id = field == null ? null : field.getAsString();
        String stored = id == null ? null : anchors.get(id);
        if (stored == null) {
            System.out.println("[ar-cloud stub] resolve " + id + ": unknown");
            reply(ex, 404, error("unknown anchor " + id));
            return;
        }
        lastResolvedId = id;
        System.out.println("[ar-cloud stub] resolved " + lastResolvedId);
        JsonObject answer = new JsonObject();
        answer.addProperty("anchorId", lastResolvedId);
        answer.add("anchor", JsonParser.parseString(stored));
        reply(ex, 200, answer);
    }

    /**
     * Rebuilds the string the client signed (POST, Content-MD5 of the body, each header named in
     * Signature-Headers and not in UNSIGNED as Name:[values] in name order, then the request URL) and
     * compares its HMAC-SHA256 under the App-Key's secret with Request-Signature.
     */
    private boolean verified(HttpExchange ex, byte[] body) {
        Headers headers = ex.getRequestHeaders();
        String secret = secrets.get(String.valueOf(headers.getFirst("App-Key")));
        String md5 = contentMd5(body);
        if (secret == null || !md5.equals(headers.getFirst("Content-MD5")) || headers.getFirst("Signature-Headers") == null) {
            return false;
        }
        StringBuilder toSign = new StringBuilder("POST\n").append(md5).append('\n');
        Map<String, List<String>> signed = new TreeMap<>();
        for (String name : headers.getFirst("Signature-Headers").split(",")) {
            if (!UNSIGNED.contains(name)) {
                if (headers.get(name) == null) {
                    return false;
                }
                signed.put(name, headers.get(name));
            }
        }
        for (Map.Entry<String, List<String>> e : signed.entrySet()) {
            toSign.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        }
        toSign.append("http://").append(headers.getFirst("Host")).append(ex.getRequestURI());
        String expected = hmacSha256(secret, toSign.toString());
        String given = String.valueOf(headers.getFirst("Request-Signature"));
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII), given.getBytes(StandardCharsets.US_ASCII));
    }

    /** Base64 of the lowercase hex MD5 of the body, as the client sends it. */
    static String contentMd5(byte[] body) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                hex.append(String.format("%02x", b));
            }
            return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hmacSha256(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static void reply(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /**
     * Runs until killed. Port: system property lanlefen.arCloudPort (default 18095); accepted key and secret:
     * lanlefen.appKey / lanlefen.appSecret (default demo-key / demo-secret). Point the SDK at it with
     * -Dlanlefen.arCloudUrl=<the printed URL>.
     */
    public static void main(String[] args) throws InterruptedException {
        String key = System.getProperty("lanlefen.appKey", "demo-key");
        String secret = System.getProperty("lanlefen.appSecret", "demo-secret");
        AnchorCloudServer server = start(Integer.getInteger("lanlefen.arCloudPort", 18095), Map.of(key, secret));
        System.out.println("AR cloud anchor stand-in at " + server.baseUrl() + " (App-Key " + key + ")");
        Thread.currentThread().join();
    }
}
