/*
 * Stand-in for the Orange app's server, which cannot be had here (see Main).
 * Store: all state, in memory, seeded from the one data file (stubs/server/data.json): the
 * catalogue as read (lessons, lives, experts, news, activities, ...) plus users, tokens, SMS codes,
 * favourites, comments, orders, messages and sign-ups made while the server runs.
 * Every public method is called with the Store's lock held (Main synchronizes on it).
 */
package orangeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();
    /** How long an SMS code (and a passed smsVerify) stays good. */
    static final long CODE_TTL_MS = 10 * 60 * 1000L;

    static final class User {
        String id, mobile, pwHash = "", payPwHash = "", salt;
        String nickname, logo, sex = "0", birthday = "", provinceId = "", cityId = "", areaId = "", areaName = "";
        String education = "", career = "", job = "";
        String memberType = "1";
        LocalDateTime memberEnd;
        String openid = "", unionid = "", thirdNickname = "", thirdLogo = "";
        String createTime;
    }

    static final class Order {
        String id, userId, kind, itemId, title, logo, price, amount;
        String status = "1", payType = "", createTime, payTime = "", cancelTime = "";
        boolean deleted;
    }

    static final class Comment {
        String id, sourceId, type, userId, parentId, replyUserId = "", content, createTime;
    }

    static final class Collect {
        String recordId, userId, type, sourceId, time;
    }

    static final class Message {
        String id, userId, type, title, content, orderType, orderId, createTime;
        boolean read;
    }

    static final class SmsCode {
        String code;
        long sentAt;
        long verifiedAt;
        int failures;
    }

    final JsonObject seed;
    final Map<String, JsonObject> lessons = new LinkedHashMap<>();
    final Map<String, JsonObject> lives = new LinkedHashMap<>();
    final Map<String, JsonObject> experts = new LinkedHashMap<>();
    final Map<String, JsonObject> news = new LinkedHashMap<>();
    final Map<String, JsonObject> activities = new LinkedHashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, SmsCode> codes = new HashMap<>();
    final List<Collect> collects = new ArrayList<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    /** activity id -> user id -> the sign-up form as sent. */
    final Map<String, Map<String, Map<String, String>>> signups = new HashMap<>();
    /** Uploaded files and OSS objects: key (path under /files/ or /oss/) -> bytes and type. */
    final Map<String, Req.Upload> objects = new HashMap<>();
    /** Mobile changes allowed after a passed type-4 check: user id -> time. */
    final Map<String, Long> mobileChangeAllowed = new HashMap<>();
    private int seq = 100;

    Store(Path dataFile) throws Exception {
        seed = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        index("lessons", lessons);
        index("lives", lives);
        index("experts", experts);
        index("news", news);
        index("activities", activities);
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = s(o, "id");
            c.sourceId = s(o, "source_id");
            c.type = s(o, "type");
            c.userId = s(o, "user_id");
            c.parentId = s(o, "parent_id");
            c.content = s(o, "content");
            c.createTime = s(o, "create_time");
            comments.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(s(o, "mobile"), s(o, "id"));
            setPassword(u, s(o, "password"));
            u.nickname = s(o, "nickname");
            u.sex = s(o, "sex");
            u.openid = s(o, "wechat_openid");
            for (JsonElement oe : o.getAsJsonArray("orders")) {
                JsonObject so = oe.getAsJsonObject();
                Order order = newOrder(u, s(so, "kind"), s(so, "item_id"), false);
                String status = s(so, "status");
                if ("2".equals(status)) markPaid(order, s(so, "pay_type"));
                if ("3".equals(status)) close(order);
            }
            if ("2".equals(s(o, "member_type")) && u.memberEnd == null) {
                u.memberType = "2";
                u.memberEnd = LocalDateTime.now().plusDays(memberDays());
            }
        }
    }

    private void index(String key, Map<String, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) into.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    }

    // ---------------------------------------------------------------- small helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonArray a(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return toHex(b);
    }

    static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(Character.forDigit((x >> 4) & 15, 16)).append(Character.forDigit(x & 15, 16));
        return sb.toString();
    }

    static String sha256(String s) {
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    String config(String key) {
        return s(seed.getAsJsonObject("configs"), key);
    }

    int memberDays() {
        try {
            return Integer.parseInt(config("member_days"));
        } catch (NumberFormatException e) {
            return 365;
        }
    }

    /** "1.2万" for 12000, plain digits below 10000. */
    static String countText(int n) {
        if (n < 10000) return String.valueOf(n);
        return String.format("%.1f万", n / 10000.0).replace(".0万", "万");
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    // ---------------------------------------------------------------- users and tokens

    /** A new account; seedId is the id from the data file, or null for a sign-up. */
    User newUser(String mobile, String seedId) {
        User u = new User();
        if (seedId == null) {
            int max = 1000;
            for (String k : users.keySet()) max = Math.max(max, parse(k, 0));
            u.id = String.valueOf(max + 1);
        } else {
            u.id = seedId;
        }
        u.mobile = mobile;
        u.salt = hex(8);
        u.nickname = "橙子" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.logo = "https://app.example/img/avatar_" + u.id + ".png";
        u.createTime = now();
        users.put(u.id, u);
        if (seedId == null) addMessage(u, "2", "欢迎加入橙子财经", "注册成功，开始你的学习之旅吧。", "", "");
        return u;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    User userByOpenid(String openid) {
        if (openid.isEmpty()) return null;
        for (User u : users.values()) if (openid.equals(u.openid)) return u;
        return null;
    }

    void setPassword(User u, String pw) {
        u.pwHash = pw.isEmpty() ? "" : sha256(u.salt + pw);
    }

    boolean checkPassword(User u, String pw) {
        return !u.pwHash.isEmpty() && u.pwHash.equals(sha256(u.salt + pw));
    }

    void setPayPassword(User u, String pw) {
        u.payPwHash = sha256(u.salt + "pay:" + pw);
    }

    boolean checkPayPassword(User u, String pw) {
        return !u.payPwHash.isEmpty() && u.payPwHash.equals(sha256(u.salt + "pay:" + pw));
    }

    String issueToken(User u) {
        String t = hex(16);
        tokens.put(t, u.id);
        return t;
    }

    /** The user of the request's token, or null when there is none or it is unknown. */
    User optUser(Req r) {
        String t = r.token();
        String id = t.isEmpty() ? null : tokens.get(t);
        return id == null ? null : users.get(id);
    }

    /** The user of the request's token; 10001 when missing or unknown (the app goes to login). */
    User user(Req r) {
        User u = optUser(r);
        if (u == null) throw new Req.Fail(Req.NOT_LOGGED_IN, "请先登录");
        return u;
    }

    boolean isVip(User u) {
        if (u == null || !"2".equals(u.memberType)) return false;
        if (u.memberEnd != null && u.memberEnd.isBefore(LocalDateTime.now())) {
            u.memberType = "1";
            return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- SMS codes

    /** Makes a 4-digit code (RegisterCodeA accepts exactly 4) and prints it as the SMS gateway would. */
    String sendCode(String mobile, String type) {
        SmsCode c = new SmsCode();
        c.code = String.format("%04d", RANDOM.nextInt(10000));
        c.sentAt = System.currentTimeMillis();
        codes.put(mobile + "#" + type, c);
        // No text message is sent here: the code only goes to standard output, whereas the real
        // server delivers it to the phone by SMS.
        System.out.println("SMS " + mobile + " type=" + type + " code=" + c.code);
        return c.code;
    }

    SmsCode lastCode(String mobile, String type) {
        return codes.get(mobile + "#" + type);
    }

    /** True when the code matches an unexpired one sent to this mobile for this type. Five wrong
     * tries use the code up. */
    boolean codeMatches(String mobile, String type, String code) {
        SmsCode c = codes.get(mobile + "#" + type);
        if (c == null || code.isEmpty()) return false;
        if (c.code.equals(code)) return System.currentTimeMillis() - c.sentAt < CODE_TTL_MS;
        if (++c.failures >= 5) codes.remove(mobile + "#" + type);
        return false;
    }

    /** Checks a code for an action (login, password reset ...) and uses it up. A code already
     * passed through smsVerify counts when verify_code_status is "1". */
    void useCode(String mobile, String type, String code, String verifiedStatus) {
        SmsCode c = codes.get(mobile + "#" + type);
        boolean ok = codeMatches(mobile, type, code)
                || ("1".equals(verifiedStatus) && c != null && c.verifiedAt > 0
                && System.currentTimeMillis() - c.verifiedAt < CODE_TTL_MS);
        if (!ok) throw Req.fail(code.isEmpty() ? "请输入验证码" : "验证码错误或已过期");
        codes.remove(mobile + "#" + type);
    }

    // ---------------------------------------------------------------- favourites

    Collect collect(User u, String type, String sourceId) {
        if (u == null) return null;
        for (Collect c : collects) {
            if (c.userId.equals(u.id) && c.type.equals(type) && c.sourceId.equals(sourceId)) return c;
        }
        return null;
    }

    int collectCount(String type, String sourceId) {
        int n = 0;
        for (Collect c : collects) if (c.type.equals(type) && c.sourceId.equals(sourceId)) n++;
        return n;
    }

    // ---------------------------------------------------------------- orders and ownership

    Order newOrder(User u, String kind, String itemId, boolean discount) {
        Order o = new Order();
        o.id = "O" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + nextId();
        o.userId = u.id;
        o.kind = kind;
        o.itemId = itemId;
        o.createTime = now();
        if ("lesson".equals(kind)) {
            JsonObject l = lessons.get(itemId);
            o.title = s(l, "title");
            o.logo = "https://app.example/img/lesson_" + itemId + ".png";
            o.price = s(l, "price");
            o.amount = discount ? s(l, "member_price") : o.price;
        } else if ("live".equals(kind)) {
            JsonObject v = lives.get(itemId);
            o.title = s(v, "title");
            o.logo = "https://app.example/img/live_" + itemId + ".png";
            o.price = s(v, "price");
            o.amount = o.price;
        } else {
            o.title = "橙子财经会员（" + memberDays() + "天）";
            o.logo = "https://app.example/img/vip.png";
            o.price = config("member_price");
            o.amount = o.price;
        }
        orders.put(o.id, o);
        return o;
    }

    /** Payment confirmed: the order is done and what it bought is granted. */
    void markPaid(Order o, String payType) {
        o.status = "2";
        o.payType = payType;
        o.payTime = now();
        User u = users.get(o.userId);
        if ("member".equals(o.kind)) {
            LocalDateTime from = isVip(u) && u.memberEnd != null ? u.memberEnd : LocalDateTime.now();
            u.memberType = "2";
            u.memberEnd = from.plusDays(memberDays());
        }
        addMessage(u, "1", "订单支付成功", "您的订单“" + o.title + "”已支付成功，实付¥" + o.amount + "。", "1", o.id);
    }

    void close(Order o) {
        o.status = "3";
        o.cancelTime = now();
    }

    Order paidOrder(User u, String kind, String itemId) {
        if (u == null) return null;
        for (Order o : orders.values()) {
            if (o.userId.equals(u.id) && o.kind.equals(kind) && o.itemId.equals(itemId) && "2".equals(o.status)) return o;
        }
        return null;
    }

    boolean ownsLesson(User u, JsonObject l) {
        if ("1".equals(s(l, "type"))) return true;
        if (u == null) return false;
        if (paidOrder(u, "lesson", s(l, "id")) != null) return true;
        return "1".equals(s(l, "is_member_free")) && isVip(u);
    }

    boolean ownsLive(User u, JsonObject v) {
        if (u == null) return false;
        return Double.parseDouble(s(v, "price")) <= 0 || paidOrder(u, "live", s(v, "id")) != null;
    }

    // ---------------------------------------------------------------- messages

    void addMessage(User u, String type, String title, String content, String orderType, String orderId) {
        Message m = new Message();
        m.id = nextId();
        m.userId = u.id;
        m.type = type;
        m.title = title;
        m.content = content;
        m.orderType = orderType;
        m.orderId = orderId;
        m.createTime = now();
        messages.add(m);
    }

    // ---------------------------------------------------------------- paging

    /** {current_page, last_page, per_page, total, data} for page/per_page ("" page is page 1). */
    static Map<String, Object> page(List<?> items, Req r) {
        int perPage = parse(r.p("per_page"), 10);
        if (perPage <= 0) perPage = 10;
        int page = parse(r.p("page"), 1);
        if (page <= 0) page = 1;
        int last = Math.max(1, (items.size() + perPage - 1) / perPage);
        int from = Math.min(items.size(), (page - 1) * perPage);
        int to = Math.min(items.size(), from + perPage);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current_page", page);
        m.put("last_page", last);
        m.put("per_page", perPage);
        m.put("total", items.size());
        m.put("data", new ArrayList<>(items.subList(from, to)));
        return m;
    }

    static int parse(String s, int dflt) {
        try {
            return s == null || s.isBlank() ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
