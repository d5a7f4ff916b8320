// Stand-in for the backend's data and rules (part of the backend stand-in, see TravelServer): the seed content, the
// users, tokens and verification codes, and what users write (comments, bookings, parking records, uploads).
package app.sytadex.server;

import app.sytadex.server.TravelServer.ApiError;
import app.sytadex.server.TravelServer.Msg;
import app.sytadex.server.TravelServer.Part;
import app.sytadex.server.TravelServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps, in memory, a JSON seed (loaded from the classpath, else from disk) and everything users
 * create, and answers each API call by reading parameters from a Req and returning maps, lists or
 * a Msg, throwing ApiError on bad input. Sign-in flows pair sendCode with checkCode through codes
 * keyed "purpose:mobile", and login, wxLogin and bindMobile put tokens into tokens, which user(r)
 * later resolves to a User. A WeChat sign-in with no bound mobile gets a temporary token in
 * wxTokens instead, which only bindMobile turns into a login token. A mobile change needs
 * checkOldMobile to set oldChecked before bindNewMobile accepts the new number. Paths under
 * "files/" are registered in known by the constructor (collect, registerFiles) and by f, file()
 * builds PNG or WAV bytes for them on first request, and uploads are kept under "files/up/". New
 * users, orders, user comments, parking records and upload paths all draw their numbers from the
 * one seq counter.
 */
final class Store {
    private static final String SEED = "app/sytadex/server/seed.json";
    private static final String VIDEO_THUMB = "files/img/video_thumb_320x180.png";
    private static final Map<String, String> PAGES = Map.of("/api/aboutUs/userAgreement", "userAgreement",
            "/api/aboutUs/privacyAgreement", "privacyAgreement", "/api/aboutUs/purchaseNotes", "purchaseNotes",
            "/api/aboutUs/detail", "aboutUs");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject seed = loadSeed();
    private final long seedTime = System.currentTimeMillis();
    private final Random random = new SecureRandom();
    private final Set<String> known = new HashSet<>();      // seed file paths, made on first request
    private final Map<String, Upload> files = new HashMap<>(); // path -> bytes (made or uploaded)
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();  // login token -> user id
    private final Map<String, String> wxTokens = new HashMap<>(); // temporary token -> WeChat account without mobile
    private final Map<String, String> codes = new HashMap<>();    // "purpose:mobile" -> code
    private final Map<String, String> lastCodes = new HashMap<>(); // mobile -> last code sent
    private final List<Comment> comments = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Park> parks = new ArrayList<>();
    private final Set<String> orderCodes = new HashSet<>();
    private final int[] clicks = new int[11];
    private int seq = 100;

    Store() {
        collect(seed);
        registerFiles();
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (JsonObject c : list("comments")) {
            Comment comment = new Comment();
            comment.id = i(c, "id");
            comment.nickname = s(c, "nickname");
            comment.photo = f("files/img/avatar_c" + comment.id + "_96x96.png");
            comment.content = s(c, "content");
            comment.reply = s(c, "reply");
            comment.choicest = i(c, "choicest");
            comment.createdAt = now.minusDays(i(c, "daysAgo")).minusHours(comment.id);
            for (int n = 1; n <= i(c, "imgs"); n++) {
                comment.imgs.add(new String[]{f("files/img/comment_" + comment.id + "_" + n + "_400x400.png"), ""});
            }
            for (JsonElement t : c.getAsJsonArray("tabs")) comment.tabs.add(t.getAsInt());
            comments.add(comment);
        }
    }

    // ---------------------------------------------------------------- sign-in, WeChat, mobile

    Object sendForLogin(Req r) {
        return sendCode("login", mobile(r));
    }

    Object login(Req r) {
        String mobile = mobile(r);
        checkCode("login", mobile, r.need("code"));
        User u = byMobile(mobile);
        if (u == null) {
            u = new User(mobile);
            users.put(u.id, u);
        }
        return m("token", issue(u), "mobile", u.mobile);
    }

    Object wxLogin(Req r) {
        String wx = wxAccount(r.need("code"));
        User u = byWx(wx);
        if (u != null) return m("ifBind", false, "token", issue(u));
        String token = newToken();
        wxTokens.put(token, wx);
        return m("ifBind", true, "token", token);
    }

    Object sendForBindMobile(Req r) {
        String wx = pendingWx(r);
        String mobile = mobile(r);
        User u = byMobile(mobile);
        if (u != null && u.weChatNo != null && !u.weChatNo.equals(wx)) {
            throw new ApiError("该手机号已绑定其他微信");
        }
        return sendCode("bind", mobile);
    }

    Object bindMobile(Req r) {
        String wx = pendingWx(r);
        String mobile = mobile(r);
        checkCode("bind", mobile, r.need("code"));
        User u = byMobile(mobile);
        if (u != null && u.weChatNo != null && !u.weChatNo.equals(wx)) {
            throw new ApiError("该手机号已绑定其他微信");
        }
        User holder = byWx(wx);
        if (holder != null && holder != u) throw new ApiError("该微信已绑定其他账号");
        if (u == null) {
            u = new User(mobile);
            users.put(u.id, u);
        }
        u.weChatNo = wx;
        wxTokens.remove(r.token);
        tokens.put(r.token, u.id);
        return new Msg("绑定成功");
    }

    Object bindWx(Req r) {
        User u = user(r);
        String wx = wxAccount(r.need("code"));
        User holder = byWx(wx);
        if (holder != null && holder != u) throw new ApiError("该微信已绑定其他账号");
        if (u.weChatNo != null && !u.weChatNo.equals(wx)) throw new ApiError("已绑定微信，请先解绑");
        u.weChatNo = wx;
        return new Msg("绑定成功");
    }

    Object unBindWx(Req r) {
        User u = user(r);
        if (u.weChatNo == null) throw new ApiError("未绑定微信");
        u.weChatNo = null;
        return new Msg("解绑成功");
    }

    Object sendForChangeMobileOld(Req r) {
        User u = user(r);
        String given = r.p("mobile");
        if (given != null && given.matches("1\\d{10}") && !given.equals(u.mobile)) {
            throw new ApiError("与当前绑定的手机号不一致");
        }
        return sendCode("old", u.mobile);
    }

    Object checkOldMobile(Req r) {
        User u = user(r);
        checkCode("old", u.mobile, r.need("code"));
        u.oldChecked = true;
        return new Msg("验证成功");
    }

    Object sendForChangeMobileNew(Req r) {
        User u = user(r);
        String mobile = newMobile(u, r);
        return sendCode("new", mobile);
    }

    Object bindNewMobile(Req r) {
        User u = user(r);
        if (!u.oldChecked) throw new ApiError("请先验证原手机号");
        String mobile = newMobile(u, r);
        checkCode("new", mobile, r.need("code"));
        u.mobile = mobile;
        u.oldChecked = false;
        return new Msg("修改成功");
    }

    private String newMobile(User u, Req r) {
        String mobile = mobile(r);
        if (mobile.equals(u.mobile)) throw new ApiError("新手机号不能与原手机号相同");
        User other = byMobile(mobile);
        if (other != null && other != u) throw new ApiError("该手机号已被其他账号使用");
        return mobile;
    }

    // ---------------------------------------------------------------- user

    Object myInfo(Req r) {
        User u = user(r);
        return m("id", u.id, "mobile", u.mobile, "nickname", u.nickname,
                "photo", u.photo == null ? null : r.url(u.photo), "weChatNo", u.weChatNo);
    }

    Object setNickname(Req r) {
        user(r).nickname = r.need("nickname");
        return new Msg("修改成功");
    }

    Object setPhoto(Req r) {
        User u = user(r);
        List<Part> parts = r.files("file");
        if (parts.isEmpty()) throw new ApiError("请选择头像图片");
        Part p = parts.get(0);
        String type = Media.typeOf(p.bytes, p.type, p.filename);
        if (!type.startsWith("image/")) throw new ApiError("头像须为图片");
        u.photo = store(p, type);
        return r.url(u.photo);
    }

    Object cancellation(Req r) {
        User u = user(r);
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        orders.removeIf(o -> o.userId == u.id);
        parks.removeIf(p -> p.userId == u.id);
        return new Msg("注销成功");
    }

    // ---------------------------------------------------------------- home

    Object homeList(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject s : list("spots")) {
            if (s.get("home").getAsBoolean()) out.add(travelPoint(r, s));
        }
        return page(r, out);
    }

    Object banners(Req r) {
        int page = r.num("page", 0);
        if (page == 0) throw new ApiError("缺少参数page");
        List<Object> out = new ArrayList<>();
        for (JsonObject b : list("banners")) {
            if (i(b, "page") == page) {
                out.add(m("bannerType", i(b, "bannerType"), "id", i(b, "id"), "img", r.url(s(b, "img")),
                        "page", page, "url", r.url(s(b, "url"))));
            }
        }
        return out;
    }

    Object menus(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : list("menus")) {
            out.add(m("iconPath", r.url(s(o, "iconPath")), "id", i(o, "id"), "name", s(o, "name")));
        }
        return out;
    }

    Object hotArticle(Req r) {
        for (JsonObject a : list("articles")) {
            if (a.get("hot").getAsBoolean()) {
                return m("id", s(a, "id"), "imgPath", r.url(s(a, "img")), "title", s(a, "title"));
            }
        }
        throw new ApiError("暂无热门文章");
    }

    Object notices(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : list("notices")) {
            out.add(m("content", s(o, "content"), "id", i(o, "id"), "title", s(o, "title")));
        }
        return out;
    }

    Object homeConf(Req r) {
        JsonObject c = seed.getAsJsonObject("homeConf");
        return m("parkingRecordImgPath", r.url(s(c, "parkingRecordImgPath")),
                "tourismStrategyImgPath", r.url(s(c, "tourismStrategyImgPath")));
    }

    // ---------------------------------------------------------------- search, shops

    Object homeSearch(Req r) {
        double[] pos = position(r);
        String keyword = r.p("keyword");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject s : list("spots")) if (matches(s, keyword)) hits.add(s);
        for (JsonObject s : list("shops")) if (matches(s, keyword)) hits.add(s);
        if (pos != null) hits.sort(Comparator.comparingDouble(o -> metres(pos, o)));
        List<Object> out = new ArrayList<>();
        for (JsonObject o : hits) {
            boolean spot = o.has("typeId");
            int id = i(o, "id");
            out.add(m("distance", distance(pos, o), "id", id,
                    "imgPath", r.url(spot ? spotImg(id) : shopImg(id)), "name", s(o, "name"),
                    "type", spot ? -1 : i(o, "type"), "recordId", spot ? i(o, "typeId") : 0));
        }
        return page(r, out);
    }

    Object shops(Req r) {
        double[] pos = position(r);
        String keyword = r.p("keyword");
        String type = r.p("restaurantType");
        int tag = r.num("tagId", -1);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject s : list("shops")) {
            if (type != null && r.num("restaurantType", 0) != i(s, "type")) continue;
            if (tag != -1 && !hasTag(s, tag)) continue;
            if (matches(s, keyword)) hits.add(s);
        }
        if (pos != null) hits.sort(Comparator.comparingDouble(o -> metres(pos, o)));
        List<Object> out = new ArrayList<>();
        for (JsonObject s : hits) {
            int id = i(s, "id");
            out.add(m("address", s(s, "address"), "distance", distance(pos, s), "endAt", s(s, "end"), "id", id,
                    "imgPath", r.url(shopImg(id)), "name", s(s, "name"), "singleCost", d(s, "cost"),
                    "startAt", s(s, "start"), "restaurantType", i(s, "type")));
        }
        return page(r, out);
    }

    Object tags(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject t : list("tags")) {
            out.add(m("id", i(t, "id"), "name", s(t, "name"), "sequence", i(t, "sequence"),
                    "createdAt", seedTime, "updatedAt", seedTime));
        }
        return out;
    }

    Object shopDetail(Req r) {
        int id = id(r, "id");
        JsonObject s = find("shops", id);
        if (s == null) throw new ApiError("商家不存在");
        String name = s(s, "name");
        List<Object> phones = new ArrayList<>();
        JsonArray ph = s.getAsJsonArray("phones");
        for (int n = 0; n < ph.size(); n++) {
            phones.add(m("createdAt", seedTime, "id", id * 10 + n + 1, "phone", ph.get(n).getAsString(),
                    "restaurantId", id, "restaurantName", name, "updatedAt", seedTime));
        }
        List<Object> imgs = new ArrayList<>();
        for (int n = 1; n <= i(s, "imgs"); n++) {
            imgs.add(m("createdAt", seedTime, "id", id * 10 + n, "img", r.url(shopPic(id, n)),
                    "restaurantId", id, "restaurantImgPath", r.url(shopPic(id, n)), "restaurantName", name,
                    "sequence", n, "updatedAt", seedTime));
        }
        List<Object> foods = new ArrayList<>();
        List<String> dishes = new ArrayList<>();
        JsonArray fs = s.getAsJsonArray("foods");
        for (int n = 0; n < fs.size(); n++) {
            JsonArray food = fs.get(n).getAsJsonArray();
            String img = r.url(foodImg(id, n + 1));
            dishes.add(food.get(0).getAsString());
            foods.add(m("createdAt", seedTime, "general", "", "id", id * 10 + n + 1, "img", img, "imgPath", img,
                    "imgs", new ArrayList<>(), "intro", "", "name", food.get(0).getAsString(),
                    "originalPrice", food.get(2).getAsString(), "presentPrice", food.get(1).getAsString(),
                    "sequence", n + 1, "shops", new ArrayList<>(), "summary", "", "tags", new ArrayList<>(),
                    "top", 0, "topSeq", 0, "updatedAt", seedTime));
        }
        String intro = name + "位于" + s(s, "address") + "，营业时间" + s(s, "start") + "-" + s(s, "end")
                + "，人均" + s(s, "cost") + "元。"
                + (dishes.isEmpty() ? "" : "招牌：" + String.join("、", dishes) + "。");
        return m("id", id, "name", name, "address", s(s, "address"), "lat", d(s, "lat"), "lng", d(s, "lng"),
                "url", "", "intro", intro, "singleCost", d(s, "cost"), "startAt", s(s, "start"), "endAt", s(s, "end"),
                "phones", phones, "imgs", imgs, "foods", foods, "distance", distance(position(r), s));
    }

    // ---------------------------------------------------------------- scenic spots, map

    Object spotTypes(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject t : list("spotTypes")) out.add(m("id", i(t, "id"), "name", s(t, "name"), "select", false));
        return out;
    }

    Object spotList(Req r) {
        String type = r.p("scenicSpotTypeId");
        int typeId = r.num("scenicSpotTypeId", 0);
        JsonObject first = null;
        if (r.p("scenicSpotId") != null) {
            first = find("spots", id(r, "scenicSpotId"));
            if (first == null) throw new ApiError("景点不存在");
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject s : list("spots")) {
            if (type != null && i(s, "typeId") != typeId) continue;
            if (s == first) out.add(0, travelPoint(r, s));
            else out.add(travelPoint(r, s));
        }
        return page(r, out);
    }

    Object voices(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject s : list("spots")) {
            if (!inArea(d(s, "lat"), d(s, "lng"))) continue;
            int id = i(s, "id");
            out.add(m("id", id, "lat", d(s, "lat"), "lng", d(s, "lng"), "name", s(s, "name"),
                    "voicePath", r.url(voice(id)), "range", i(s, "range"), "imgPath", r.url(spotImg(id)),
                    "intro", s(s, "intro")));
        }
        return out;
    }

    Object travelServices(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject t : list("travelServices")) {
            List<Object> items = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                items.add(m("id", i(it, "id"), "name", s(it, "name"),
                        "imgPath", r.url(introImg(i(it, "id")))));
            }
            out.add(m("id", i(t, "id"), "name", s(t, "name"), "travelIntroductionList", items,
                    "imgPath", r.url(serviceImg(i(t, "id")))));
        }
        return out;
    }

    Object travelServiceBanners(Req r) {
        int id = id(r, "travelIntroductionTypeId");
        JsonObject t = find("travelServices", id);
        if (t == null) throw new ApiError("攻略类型不存在");
        List<Object> out = new ArrayList<>();
        for (int n = 1; n <= i(t, "banners"); n++) {
            out.add(m("imgPath", r.url(serviceBanner(id, n)), "id", id * 10 + n));
        }
        return out;
    }

    Object kmc(Req r) {
        JsonObject area = seed.getAsJsonObject("area");
        List<Object> points = new ArrayList<>();
        for (JsonElement e : area.getAsJsonArray("polygon")) points.add(lngLat(e.getAsJsonArray()));
        return m("lngLats", points, "travelPageImgpath", r.url(s(area, "map")));
    }

    Object travelRoutes(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : list("routes")) {
            out.add(m("id", i(o, "id"), "imgPath", r.url(routeImg(i(o, "id"))),
                    "name", s(o, "name")));
        }
        return out;
    }

    /** Points of one map label: eateries, wharves and spots come from their lists, the rest from the seed. */
    Object tagPoints(Req r) {
        String name = r.need("name");
        List<Object> out = new ArrayList<>();
        String from = name.equals("餐饮") ? "shops"
                : name.equals("码头") ? "wharves" : name.equals("景点") ? "spots" : null;
        if (from != null) {
            for (JsonObject o : list(from)) {
                if (from.equals("shops") && (i(o, "type") != 0 || !inArea(d(o, "lat"), d(o, "lng")))) continue;
                out.add(m("lat", s(o, "lat"), "lng", s(o, "lng")));
            }
        } else if (seed.getAsJsonObject("tagPoints").has(name)) {
            for (JsonElement e : seed.getAsJsonObject("tagPoints").getAsJsonArray(name)) {
                out.add(lngLat(e.getAsJsonArray()));
            }
        }
        return out;
    }

    Object wharves(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : list("wharves")) {
            out.add(m("id", i(o, "id"), "lat", s(o, "lat"), "lng", s(o, "lng"), "name", s(o, "name"),
                    "num", i(o, "num")));
        }
        return out;
    }

    // ---------------------------------------------------------------- tickets, booking, orders

    Object tickets(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject g : list("tickets")) {
            List<Object> tickets = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("list")) {
                JsonObject t = e.getAsJsonObject();
                tickets.add(m("id", i(t, "id"), "name", s(t, "name"),
                        "imgPath", r.url(ticketImg(i(t, "id"))), "intro", s(t, "intro"),
                        "merchant", s(t, "merchant"), "presentPrice", s(t, "price"), "url", r.url(s(t, "url")),
                        "username", s(t, "username"), "path", s(t, "path")));
            }
            out.add(m("id", i(g, "id"), "name", s(g, "name"), "ticketList", tickets));
        }
        return out;
    }

    Object persons(Req r) {
        User u = user(r);
        Set<String> seen = new HashSet<>();
        List<Object> out = new ArrayList<>();
        for (int n = orders.size() - 1; n >= 0; n--) {
            Order o = orders.get(n);
            if (o.userId == u.id && seen.add(o.idNo)) {
                out.add(m("idNo", o.idNo, "phone", o.phone, "username", o.username));
            }
        }
        return out;
    }

    Object bookDates(Req r) {
        String slot = slot(r);
        JsonObject b = booking();
        List<Object> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int n = 0; n < i(b, "days"); n++) {
            LocalDate date = today.plusDays(n);
            out.add(m("canBook", open(date, slot) && booked(date, slot) < i(b, "capacity"),
                    "date", date.toString(), "todayText", ""));
        }
        return out;
    }

    Object book(Req r) {
        User u = user(r);
        JsonObject b = booking();
        String slot = slot(r);
        LocalDate date;
        try {
            date = LocalDate.parse(r.need("date"));
        } catch (DateTimeParseException e) {
            throw new ApiError("日期格式错误");
        }
        int num = r.num("num", 0);
        if (num < 1 || num > i(b, "maxNum")) throw new ApiError("预约人数须为1-" + i(b, "maxNum") + "人");
        String username = r.need("username");
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        String idNo = r.need("idNo").toUpperCase(Locale.ROOT);
        if (!idNo.matches("\\d{17}[\\dX]")) throw new ApiError("身份证号格式不正确");
        String price = r.p("price");
        if (price != null && !price.equals(s(b, "price"))) throw new ApiError("价格有误");
        if (!open(date, slot)) throw new ApiError("该日期不可预约");
        int left = i(b, "capacity") - booked(date, slot);
        if (num > left) throw new ApiError("该时段余量不足，剩余" + left + "人");
        for (Order o : orders) {
            if (o.idNo.equals(idNo) && o.date.equals(date) && o.time.equals(slot)) {
                throw new ApiError("该证件已预约该时段");
            }
        }
        Order o = new Order();
        o.id = seq++;
        o.userId = u.id;
        o.createdAt = LocalDateTime.now().withNano(0);
        o.date = date;
        o.time = slot;
        o.num = num;
        o.username = username;
        o.phone = phone;
        o.idNo = idNo;
        o.price = s(b, "price");
        do {
            o.code = String.format("%012d", Math.floorMod(random.nextLong(), 1_000_000_000_000L));
        } while (!orderCodes.add(o.code));
        orders.add(o);
        return new Msg("预约成功");
    }

    Object orders(Req r) {
        User u = user(r);
        String used = r.p("used");
        List<Object> out = new ArrayList<>();
        JsonObject b = booking();
        for (int n = orders.size() - 1; n >= 0; n--) {
            Order o = orders.get(n);
            if (o.userId != u.id) continue;
            String state = state(o);
            if (used != null && (used.equals("-1") ? state.equals("0") : !state.equals(used))) continue;
            out.add(m("createdAt", TIME.format(o.createdAt), "id", o.id, "imgPath", r.url(s(b, "img")),
                    "name", s(b, "name"), "num", o.num, "price", o.price, "ticketTypeName", s(b, "ticketTypeName"),
                    "used", state, "phone", o.phone));
        }
        return page(r, out);
    }

    Object orderDetail(Req r) {
        User u = user(r);
        int id = id(r, "id");
        JsonObject b = booking();
        for (Order o : orders) {
            if (o.id == id && o.userId == u.id) {
                return m("code", o.code, "date", o.date.toString(), "name", s(b, "name"), "num", o.num,
                        "price", o.price, "ticketTypeName", s(b, "ticketTypeName"), "time", o.time, "used", state(o));
            }
        }
        throw new ApiError("订单不存在");
    }

    /** The operator adds a scenic spot of this category where the first spot stands; the seed is this run's own copy. */
    void addSpot(int typeId, String name) {
        JsonArray spots = seed.getAsJsonArray("spots");
        JsonObject spot = spots.get(0).getAsJsonObject().deepCopy();
        int id = spots.size() + 1;
        spot.addProperty("id", id);
        spot.addProperty("typeId", typeId);
        spot.addProperty("home", false);
        spot.addProperty("name", name);
        spots.add(spot);
        spotImg(id);
        voice(id);
    }

    boolean checkIn(String code) {
        for (Order o : orders) {
            if (o.code.equals(code) && state(o).equals("0")) {
                o.used = "1";
                return true;
            }
        }
        return false;
    }

    /** "0" unused, "1" used (checked in at the gate), "2" expired (its slot has ended unused). */
    private static String state(Order o) {
        return o.used.equals("0") && !LocalDateTime.now().isBefore(o.date.atTime(end(o.time))) ? "2" : o.used;
    }

    private String slot(Req r) {
        String slot = r.need("time");
        for (JsonElement e : booking().getAsJsonArray("slots")) if (e.getAsString().equals(slot)) return slot;
        throw new ApiError("预约时段不存在");
    }

    /** A slot is open from today for the configured days, until its end time. */
    private boolean open(LocalDate date, String slot) {
        LocalDate today = LocalDate.now();
        return !date.isBefore(today) && date.isBefore(today.plusDays(i(booking(), "days")))
                && LocalDateTime.now().isBefore(date.atTime(end(slot)));
    }

    private int booked(LocalDate date, String slot) {
        int sum = 0;
        for (Order o : orders) if (o.date.equals(date) && o.time.equals(slot)) sum += o.num;
        return sum;
    }

    private static LocalTime end(String slot) {
        return LocalTime.parse(slot.substring(slot.indexOf('-') + 1));
    }

    private JsonObject booking() {
        return seed.getAsJsonObject("booking");
    }

    // ---------------------------------------------------------------- comments

    Object comments(Req r) {
        boolean choicest = "true".equals(r.p("choicest")) || "1".equals(r.p("choicest"));
        List<Comment> sorted = new ArrayList<>(comments);
        sorted.sort(Comparator.comparing((Comment c) -> c.createdAt).thenComparingInt(c -> c.id).reversed());
        List<Object> out = new ArrayList<>();
        for (Comment c : sorted) {
            if (choicest && c.choicest != 1) continue;
            User author = users.get(c.userId);
            List<Object> imgs = new ArrayList<>();
            for (int n = 0; n < c.imgs.size(); n++) {
                String[] item = c.imgs.get(n);
                imgs.add(m("id", c.id * 10 + n + 1, "imgPath", r.url(item[0]), "videoPath", r.url(item[1])));
            }
            List<Object> tabs = new ArrayList<>();
            for (int t : c.tabs) tabs.add(m("id", t, "name", s(find("commentTabs", t), "name"), "select", false));
            String photo = author != null ? author.photo : c.photo;
            out.add(m("choicest", c.choicest, "content", c.content, "createdAt", TIME.format(c.createdAt), "id", c.id,
                    "imgs", imgs, "nickname", author != null ? author.displayName() : c.nickname,
                    "photoPath", photo == null ? "" : r.url(photo), "reply", c.reply, "tabs", tabs, "state", 0,
                    "userStatus", c.userId == 0 || author != null ? 1 : 0));
        }
        return page(r, out);
    }

    Object commentTabs(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject t : list("commentTabs")) out.add(m("id", i(t, "id"), "name", s(t, "name"), "select", false));
        return out;
    }

    Object addComment(Req r) {
        User u = user(r);
        String content = r.p("content");
        if (content == null) throw new ApiError("请输入评价内容");
        List<Part> parts = r.files("files");
        List<String> types = new ArrayList<>();
        int videos = 0;
        for (Part p : parts) {
            String type = Media.typeOf(p.bytes, p.type, p.filename);
            if (!type.startsWith("image/") && !type.startsWith("video/")) throw new ApiError("仅支持图片或视频");
            if (type.startsWith("video/")) videos++;
            types.add(type);
        }
        if (parts.size() > 9 || videos > 1 || (videos == 1 && parts.size() > 1)) {
            throw new ApiError("最多上传9张图片或1个视频");
        }
        Comment c = new Comment();
        String tabIds = r.p("scenicSpotTabIds");
        if (tabIds != null) {
            for (String t : tabIds.split(",")) {
                int id;
                try {
                    id = Integer.parseInt(t.trim());
                } catch (NumberFormatException e) {
                    throw new ApiError("参数scenicSpotTabIds格式错误");
                }
                if (find("commentTabs", id) == null) throw new ApiError("标签不存在");
                if (!c.tabs.contains(id)) c.tabs.add(id);
            }
        }
        for (int n = 0; n < parts.size(); n++) {
            String path = store(parts.get(n), types.get(n));
            c.imgs.add(types.get(n).startsWith("video/")
                    ? new String[]{VIDEO_THUMB, path} : new String[]{path, ""});
        }
        c.id = seq++;
        c.userId = u.id;
        c.nickname = u.displayName();
        c.photo = u.photo;
        c.content = content;
        c.reply = "";
        c.createdAt = LocalDateTime.now().withNano(0);
        comments.add(c);
        return new Msg("发布成功");
    }

    // ---------------------------------------------------------------- services, contact

    Object conveniences(Req r, String key) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : list(key)) {
            out.add(m("id", i(o, "id"), "imgPath", r.url(convImg(key, i(o, "id"))),
                    "intro", s(o, "intro"), "name", s(o, "name"), "width", 640, "height", 360));
        }
        return page(r, out);
    }

    Object oneServices(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : list("oneServices")) {
            int id = i(o, "id");
            List<Object> imgs = new ArrayList<>();
            for (int n = 1; n <= i(o, "imgs"); n++) {
                imgs.add(m("id", id * 10 + n, "imgPath", r.url(packageImg(id, n))));
            }
            out.add(m("id", id, "imgs", imgs, "intro", s(o, "intro"), "name", s(o, "name")));
        }
        return page(r, out);
    }

    Object contacts(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : list("contacts")) {
            out.add(m("id", i(o, "id"), "phone", s(o, "phone"), "title", s(o, "title")));
        }
        return out;
    }

    Object qrCode(Req r) {
        return r.url(seed.get("qrCode").getAsString());
    }

    // ---------------------------------------------------------------- parking, clicks

    Object parks(Req r) {
        User u = user(r);
        List<Object> out = new ArrayList<>();
        for (int n = parks.size() - 1; n >= 0; n--) {
            Park p = parks.get(n);
            if (p.userId == u.id) {
                out.add(m("createdAt", TIME.format(p.createdAt), "id", p.id, "imgPath", r.url(p.img),
                        "lat", p.lat, "lng", p.lng, "name", p.name));
            }
        }
        return page(r, out);
    }

    Object addPark(Req r) {
        User u = user(r);
        List<Part> parts = r.files("file");
        if (parts.isEmpty()) throw new ApiError("请上传停车位照片");
        Double lat = r.dbl("lat"), lng = r.dbl("lng");
        if (lat == null || lng == null) throw new ApiError("缺少停车位置");
        Part part = parts.get(0);
        String type = Media.typeOf(part.bytes, part.type, part.filename);
        if (!type.startsWith("image/")) throw new ApiError("停车位照片须为图片");
        Park p = new Park();
        p.id = seq++;
        p.userId = u.id;
        p.createdAt = LocalDateTime.now().withNano(0);
        p.img = store(part, type);
        p.lat = lat;
        p.lng = lng;
        p.name = r.p("name") == null ? "" : r.p("name");
        parks.add(p);
        return new Msg("上传成功");
    }

    Object click(Req r) {
        int type = r.num("type", 0);
        if (type < 1 || type > 10) throw new ApiError("参数type错误");
        clicks[type]++;
        return new Msg("ok");
    }

    int clickCount(int type) {
        return type >= 1 && type <= 10 ? clicks[type] : 0;
    }

    String codeFor(String mobile) {
        return lastCodes.get(mobile);
    }

    // ---------------------------------------------------------------- pages, files

    /** The HTML of a GET page, or null when there is none. */
    String page(String path, Req r) {
        String title, body;
        if (path.equals("/api/article/detail")) {
            JsonObject a = null;
            for (JsonObject o : list("articles")) if (s(o, "id").equals(r.p("id"))) a = o;
            if (a == null) return null;
            title = s(a, "title");
            body = "<img src=\"" + r.url(s(a, "img")) + "\" style=\"width:100%\">" + s(a, "html");
        } else {
            String key = PAGES.get(path);
            JsonObject pages = seed.getAsJsonObject("pages");
            if (key == null || !pages.has(key)) return null;
            title = s(pages.getAsJsonObject(key), "title");
            body = s(pages.getAsJsonObject(key), "html");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    /** A served file by its path ("files/..."), made on first request for seed paths; null when unknown. */
    Upload file(String path) {
        Upload u = files.get(path);
        if (u == null && known.contains(path)) {
            if (path.startsWith("files/img/") && path.endsWith(".png")) u = new Upload(Media.png(path), "image/png");
            if (path.startsWith("files/audio/") && path.endsWith(".wav")) u = new Upload(Media.wav(path), "audio/wav");
            if (u != null) files.put(path, u);
        }
        return u;
    }

    private String store(Part p, String type) {
        String path = "files/up/" + (seq++) + "." + Media.extFor(type, p.filename);
        files.put(path, new Upload(p.bytes, type));
        return path;
    }

    /** Registers a seed file path (served on request) and returns it. */
    private String f(String path) {
        known.add(path);
        return path;
    }

    private void collect(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) collect(x.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collect(x);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            known.add(e.getAsString());
        }
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> travelPoint(Req r, JsonObject s) {
        int id = i(s, "id");
        return m("id", id, "imgPath", r.url(spotImg(id)), "mainView", s(s, "name"), "voicePath", r.url(voice(id)),
                "intro", s(s, "intro"), "scenicSpotTypeId", i(s, "typeId"),
                "homeImgPath", r.url(spotHome(id)));
    }

    // Paths of the files made for seed rows (all registered by the constructor, so each is served from the start).

    private String spotImg(int id) {
        return f("files/img/spot_" + id + "_750x420.png");
    }

    private String spotHome(int id) {
        return f("files/img/spot_" + id + "_home_330x220.png");
    }

    private String voice(int id) {
        return f("files/audio/spot_" + id + ".wav");
    }

    private String shopImg(int id) {
        return f("files/img/shop_" + id + "_400x300.png");
    }

    private String shopPic(int id, int n) {
        return f("files/img/shop_" + id + "_" + n + "_750x500.png");
    }

    private String foodImg(int id, int n) {
        return f("files/img/food_" + id + "_" + n + "_300x300.png");
    }

    private String introImg(int id) {
        return f("files/img/intro_" + id + "_330x220.png");
    }

    private String serviceImg(int id) {
        return f("files/img/service_" + id + "_690x300.png");
    }

    private String serviceBanner(int id, int n) {
        return f("files/img/service_" + id + "_banner_" + n + "_750x400.png");
    }

    private String routeImg(int id) {
        return f("files/img/route_" + id + "_1024x1024.png");
    }

    private String ticketImg(int id) {
        return f("files/img/ticket_" + id + "_300x200.png");
    }

    private String convImg(String key, int id) {
        return f("files/img/" + (key.equals("facilities") ? "facility_" : "tourist_") + id + "_640x360.png");
    }

    private String packageImg(int id, int n) {
        return f("files/img/package_" + id + "_" + n + "_750x400.png");
    }

    private void registerFiles() {
        f(VIDEO_THUMB);
        for (JsonObject o : list("spots")) {
            spotImg(i(o, "id"));
            spotHome(i(o, "id"));
            voice(i(o, "id"));
        }
        for (JsonObject o : list("shops")) {
            shopImg(i(o, "id"));
            for (int n = 1; n <= i(o, "imgs"); n++) shopPic(i(o, "id"), n);
            for (int n = 1; n <= o.getAsJsonArray("foods").size(); n++) foodImg(i(o, "id"), n);
        }
        for (JsonObject o : list("travelServices")) {
            serviceImg(i(o, "id"));
            for (int n = 1; n <= i(o, "banners"); n++) serviceBanner(i(o, "id"), n);
            for (JsonElement e : o.getAsJsonArray("items")) introImg(i(e.getAsJsonObject(), "id"));
        }
        for (JsonObject o : list("routes")) routeImg(i(o, "id"));
        for (JsonObject g : list("tickets")) {
            for (JsonElement e : g.getAsJsonArray("list")) ticketImg(i(e.getAsJsonObject(), "id"));
        }
        for (String key : new String[]{"facilities", "touristServices"}) {
            for (JsonObject o : list(key)) convImg(key, i(o, "id"));
        }
        for (JsonObject o : list("oneServices")) {
            for (int n = 1; n <= i(o, "imgs"); n++) packageImg(i(o, "id"), n);
        }
    }

    private User user(Req r) {
        Integer id = r.token == null ? null : tokens.get(r.token);
        User u = id == null ? null : users.get(id);
        if (u == null) throw new ApiError(0, "请先登录");
        return u;
    }

    private String pendingWx(Req r) {
        String wx = r.token == null ? null : wxTokens.get(r.token);
        if (wx == null) throw new ApiError(0, "请先登录");
        return wx;
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    private User byWx(String wx) {
        for (User u : users.values()) if (wx.equals(u.weChatNo)) return u;
        return null;
    }

    private String issue(User u) {
        String token = newToken();
        tokens.put(token, u.id);
        return token;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The WeChat account an authorisation code stands for (the same code always gives the same account). */
    private static String wxAccount(String code) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(code.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("wxid_");
            for (int n = 0; n < 6; n++) sb.append(String.format("%02x", h[n]));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Msg sendCode(String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[sms] to " + mobile + ": verification code " + code + " (" + purpose + ")");
        return new Msg("验证码已发送");
    }

    private void checkCode(String purpose, String mobile, String code) {
        String sent = codes.get(purpose + ":" + mobile);
        if (sent == null) throw new ApiError("请先获取验证码");
        if (!sent.equals(code)) throw new ApiError("验证码错误");
        codes.remove(purpose + ":" + mobile);
    }

    private static String mobile(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        return mobile;
    }

    private static int id(Req r, String name) {
        r.need(name);
        return r.num(name, 0);
    }

    private static <T> List<T> page(Req r, List<T> all) {
        int number = r.num("pageNumber", 1), size = r.num("pageSize", 10);
        if (number < 1 || size < 1) throw new ApiError("分页参数错误");
        long from = (long) (number - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static double[] position(Req r) {
        Double lat = r.dbl("lat"), lng = r.dbl("lng");
        return lat == null || lng == null ? null : new double[]{lat, lng};
    }

    private static double metres(double[] pos, JsonObject o) {
        double la1 = Math.toRadians(pos[0]), la2 = Math.toRadians(d(o, "lat"));
        double dLat = la2 - la1, dLng = Math.toRadians(d(o, "lng") - pos[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** null when the client sent no position: it then shows no distance. */
    private static String distance(double[] pos, JsonObject o) {
        if (pos == null) return null;
        double m = metres(pos, o);
        return m < 1000 ? Math.round(m) + "m" : String.format(Locale.ROOT, "%.1fkm", m / 1000);
    }

    /** Ray casting over the scenic-area polygon. */
    private boolean inArea(double lat, double lng) {
        JsonArray poly = seed.getAsJsonObject("area").getAsJsonArray("polygon");
        boolean in = false;
        for (int a = 0, b = poly.size() - 1; a < poly.size(); b = a++) {
            JsonArray pa = poly.get(a).getAsJsonArray(), pb = poly.get(b).getAsJsonArray();
            double ya = pa.get(0).getAsDouble(), xa = pa.get(1).getAsDouble();
            double yb = pb.get(0).getAsDouble(), xb = pb.get(1).getAsDouble();
            if ((ya > lat) != (yb > lat) && lng < (xb - xa) * (lat - ya) / (yb - ya) + xa) in = !in;
        }
        return in;
    }

    private static Map<String, Object> lngLat(JsonArray p) {
        return m("lat", p.get(0).getAsString(), "lng", p.get(1).getAsString());
    }

    private static boolean matches(JsonObject o, String keyword) {
        return keyword == null || s(o, "name").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static boolean hasTag(JsonObject shop, int tag) {
        for (JsonElement e : shop.getAsJsonArray("tags")) if (e.getAsInt() == tag) return true;
        return false;
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String key, int id) {
        for (JsonObject o : list(key)) if (i(o, "id") == id) return o;
        return null;
    }

    private static int i(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    private static double d(JsonObject o, String k) {
        return o.get(k).getAsDouble();
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int n = 0; n < kv.length; n += 2) map.put((String) kv[n], kv[n + 1]);
        return map;
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED)) {
            if (in != null) return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String file : new String[]{"stubs/" + SEED, SEED}) {
            Path p = Path.of(file);
            if (Files.isRegularFile(p)) {
                try (Reader in = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                    return parse(in);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        throw new IllegalStateException("seed data not found: " + SEED);
    }

    private static JsonObject parse(Reader in) {
        return JsonParser.parseReader(in).getAsJsonObject();
    }

    // ---------------------------------------------------------------- records

    static final class Upload {
        final byte[] bytes;
        final String type;

        Upload(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private final class User {
        final int id = seq++;
        String mobile;
        String nickname;
        String photo;
        String weChatNo;
        boolean oldChecked;

        User(String mobile) {
            this.mobile = mobile;
        }

        String displayName() {
            return nickname != null ? nickname : mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
    }

    private static final class Comment {
        int id;
        int userId;
        String nickname;
        String photo;
        String content;
        String reply;
        int choicest;
        LocalDateTime createdAt;
        final List<String[]> imgs = new ArrayList<>(); // {image path, video path}
        final List<Integer> tabs = new ArrayList<>();
    }

    private static final class Order {
        int id;
        int userId;
        LocalDateTime createdAt;
        LocalDate date;
        String time;
        int num;
        String username;
        String phone;
        String idNo;
        String price;
        String code;
        String used = "0";
    }

    private static final class Park {
        int id;
        int userId;
        LocalDateTime createdAt;
        String img;
        double lat;
        double lng;
        String name;
    }
}
