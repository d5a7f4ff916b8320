// Stand-in for the app's backend, which is not part of this project: a small HTTP server of the project's own that
// serves every route the app calls (POST form/multipart endpoints answering {code, message, data}, GET HTML pages,
// and the files the data points to), working on in-memory data that each start() loads fresh from seed.json.
package app.sytadex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TravelServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    private TravelServer(int port) throws IOException {
        route("verifyCode/sendForLogin", store::sendForLogin);
        route("login/login", store::login);
        route("login/wxLogin", store::wxLogin);
        route("verifyCode/sendForBindMobile", store::sendForBindMobile);
        route("login/bindMobile", store::bindMobile);
        route("login/bindWx", store::bindWx);
        route("login/unBindWx", store::unBindWx);
        route("verifyCode/sendForChangeMobileOld", store::sendForChangeMobileOld);
        route("login/checkOldMobile", store::checkOldMobile);
        route("verifyCode/sendForChangeMobileNew", store::sendForChangeMobileNew);
        route("login/bindNewMobile", store::bindNewMobile);
        route("user/myInfo", store::myInfo);
        route("user/setNickname", store::setNickname);
        route("user/setPhoto", store::setPhoto);
        route("user/cancellation", store::cancellation);
        route("scenicSpot/homeList", store::homeList);
        route("banner/listByPage", store::banners);
        route("functionBlock/list", store::menus);
        route("article/getOneHotArticle", store::hotArticle);
        route("article/topNoticeList", store::notices);
        route("aboutUs/homeConf", store::homeConf);
        route("search/homeSearch", store::homeSearch);
        route("restaurant/list", store::shops);
        route("restaurantTag/listAll", store::tags);
        route("restaurant/detail", store::shopDetail);
        route("scenicSpot/scenicSpotTypeList", store::spotTypes);
        route("scenicSpot/scenicSpotList", store::spotList);
        route("scenicSpot/all", store::voices);
        route("scenicSpot/travelIntroductionTypeList", store::travelServices);
        route("scenicSpot/travelIntroductionTypeBanner", store::travelServiceBanners);
        route("aboutUs/kmc", store::kmc);
        route("travelLine/list", store::travelRoutes);
        route("travelTagInfo/lngLats", store::tagPoints);
        route("wharf/all", store::wharves);
        route("ticket/list", store::tickets);
        route("book/reservationPersonList", store::persons);
        route("book/bookDateTime", store::bookDates);
        route("book/book", store::book);
        route("order/list", store::orders);
        route("order/detail", store::orderDetail);
        route("comment/list", store::comments);
        route("scenicSpotTab/list", store::commentTabs);
        route("comment/add", store::addComment);
        route("convenientFacility/list", r -> store.conveniences(r, "facilities"));
        route("touristService/list", r -> store.conveniences(r, "touristServices"));
        route("oneStopService/list", store::oneServices);
        route("contactUs/list", store::contacts);
        route("aboutUs/qrCode", store::qrCode);
        route("parking/list", store::parks);
        route("parking/add", store::addPark);
        route("functionClickNo/add", store::click);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "travel-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with fresh data from the seed. */
    public static TravelServer start(int port) {
        try {
            TravelServer server = new TravelServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code sent to this number, or null. */
    public String codeFor(String mobile) {
        synchronized (store) {
            return store.codeFor(mobile);
        }
    }

    /** How many clicks of this type (1..10) functionClickNo/add has counted. */
    public int clickCount(int type) {
        synchronized (store) {
            return store.clickCount(type);
        }
    }

    /** Adds a scenic spot of this category, as the scenic area's operator would in the backend. */
    public void addSpot(int typeId, String name) {
        synchronized (store) {
            store.addSpot(typeId, name);
        }
    }

    /** Scans an order's QR code at the scenic area's gate: an unused order with this code becomes used. */
    public boolean checkIn(String code) {
        synchronized (store) {
            return store.checkIn(code);
        }
    }

    public static void main(String[] args) {
        TravelServer server = start(Integer.getInteger("travel.port", 18090));
        System.out.println("Travel server listening at " + server.baseUrl());
    }

    private void route(String path, Function<Req, Object> handler) {
        routes.put("/api/" + path, handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String target = ex.getRequestURI().toString(); // raw: "//api/x" must not be read as host "api"
            if (target.matches("(?i)https?://.*")) target = target.replaceFirst("(?i)https?://[^/]*", "");
            int q = target.indexOf('?');
            String query = q < 0 ? null : target.substring(q + 1);
            String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
            String method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/";
            Function<Req, Object> handler = routes.get(path);
            if (handler != null) {
                if (!method.equals("POST")) {
                    send(ex, 405, "text/plain; charset=utf-8", "Method Not Allowed".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                api(ex, handler, base, query);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                get(ex, path, base, query);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "Server Error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Function<Req, Object> handler, String base, String query) throws IOException {
        Req req = new Req(base, ex.getRequestHeaders().getFirst("token"));
        parseForm(query, req);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req);
        }
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (store) {
                data = handler.apply(req);
            }
            env.put("code", 1);
            env.put("message", data instanceof Msg ? ((Msg) data).text : "ok");
            env.put("data", data instanceof Msg ? null : data);
        } catch (ApiError e) {
            env.put("code", e.code);
            env.put("message", e.getMessage());
            env.put("data", null);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private void get(HttpExchange ex, String path, String base, String query) throws IOException {
        byte[] bytes;
        String type;
        synchronized (store) {
            if (path.startsWith("/files/")) {
                Store.Upload file = store.file(path.substring(1));
                if (file == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                bytes = file.bytes;
                type = file.type;
            } else {
                Req req = new Req(base, null);
                parseForm(query, req);
                String html = store.page(path, req);
                if (html == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                bytes = html.getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        }
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) ex.getResponseBody().write(body);
    }

    private static void parseForm(String s, Req req) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            req.params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) return;
        pos += first.length;
        while (pos + 2 <= body.length && body[pos] != '-') {
            int start = pos + 2; // skip CRLF after the boundary line
            int end = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (end < 0) return;
            if (headEnd >= 0 && headEnd < end) {
                String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
                String name = header(headers, "(?i)content-disposition:[^\r\n]*?;\\s*name=\"([^\"]*)\"");
                String filename = header(headers, "(?i)content-disposition:[^\r\n]*?;\\s*filename=\"([^\"]*)\"");
                String ctype = header(headers, "(?i)content-type:\\s*([^\r\n;]+)");
                if (name != null) {
                    if (filename != null) {
                        req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Part(filename, ctype, content));
                    } else {
                        req.params.computeIfAbsent(name, k -> new ArrayList<>())
                                .add(new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = end + delim.length;
        }
    }

    private static String header(String headers, String regex) {
        Matcher m = Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** One request: its form fields, uploaded files, token header and the base URL the client used. */
    static final class Req {
        final String base;
        final String token;
        final Map<String, List<String>> params = new HashMap<>();
        final Map<String, List<Part>> files = new HashMap<>();

        Req(String base, String token) {
            this.base = base;
            this.token = token == null || token.trim().isEmpty() ? null : token.trim();
        }

        /** The trimmed value of a field; null when absent or empty. */
        String p(String name) {
            List<String> values = params.get(name);
            if (values == null || values.isEmpty()) return null;
            String v = values.get(0).trim();
            return v.isEmpty() ? null : v;
        }

        String need(String name) {
            String v = p(name);
            if (v == null) throw new ApiError("缺少参数" + name);
            return v;
        }

        int num(String name, int def) {
            String v = p(name);
            if (v == null) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError("参数" + name + "格式错误");
            }
        }

        Double dbl(String name) {
            String v = p(name);
            if (v == null) return null;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError("参数" + name + "格式错误");
            }
        }

        List<Part> files(String name) {
            return files.getOrDefault(name, new ArrayList<>());
        }

        /** An absolute URL on the host the client used, for a server-relative path ("" stays ""). */
        String url(String rel) {
            if (rel == null || rel.isEmpty() || rel.startsWith("http://") || rel.startsWith("https://")) {
                return rel == null ? "" : rel;
            }
            return base + (rel.startsWith("/") ? rel.substring(1) : rel);
        }
    }

    /** One uploaded file of a multipart request. */
    static final class Part {
        final String filename;
        final String type;
        final byte[] bytes;

        Part(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A success answer with no data, only a message. */
    static final class Msg {
        final String text;

        Msg(String text) {
            this.text = text;
        }
    }

    /** An error answer: code (not 1) and the message the app shows. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(String message) {
            this(-1, message);
        }

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
