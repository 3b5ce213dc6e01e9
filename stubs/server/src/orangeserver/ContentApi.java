/*
 * Stand-in for the Orange app's server, which cannot be had here (see Main).
 * ContentApi: home page, lessons, labels, lives, experts, news, offline activities, search words,
 * help, configs, version, favourites, comments, STS credentials and uploads.
 */
package orangeserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.stream.Collectors;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static orangeserver.Main.obj;
import static orangeserver.Store.a;
import static orangeserver.Store.i;
import static orangeserver.Store.s;

/**
 * Turns the shared Store's data into the response maps for the app's content actions. register
 * binds one instance to each action name, and every handler reads query fields from Req, where an
 * empty field means no filter. Each handler answers with maps built by obj, or with a list passed
 * through Store.page. Readers also change Store state: detail views and lessonMediaAddVisitedNum
 * raise visited_num counters, and the favourite, comment, sign-up and upload handlers add to or
 * remove from the collects list and the comments, signups and objects maps. An error is thrown as
 * Req.fail carrying a message, and a successful write sets r.msg.
 */
final class ContentApi {

    static final String BASE = "https://app.example";
    /** free_length for media the user may play whole (the app pauses at free_length*1000 ms). */
    static final String WHOLE = "2000000";

    private final Store st;

    private ContentApi(Store st) {
        this.st = st;
    }

    static void register(Map<String, Main.Handler> api, Store st) {
        ContentApi c = new ContentApi(st);
        api.put("index", c::index);
        api.put("lesson", c::lessonList);
        api.put("lessonInfo", c::lessonInfo);
        api.put("lessonMediaAddVisitedNum", c::mediaVisited);
        api.put("label", c::labels);
        api.put("live", c::liveList);
        api.put("liveInfo", c::liveInfo);
        api.put("liveUrl", c::liveUrl);
        api.put("liveUrl2", c::liveUrl2);
        api.put("expert", c::expertList);
        api.put("expertInfo", c::expertInfo);
        api.put("news", c::newsList);
        api.put("newsInfo", c::newsInfo);
        api.put("activity", c::activityList);
        api.put("activityInfo", c::activityInfo);
        api.put("activityRecordAdd", c::activitySign);
        api.put("keyword", c::hotWords);
        api.put("help", c::help);
        api.put("configs", r -> obj("service_tel", st.config("service_tel"), "member_price", st.config("member_price"),
                "member_days", st.config("member_days")));
        api.put("version", r -> st.seed.getAsJsonObject("version"));
        api.put("userResourceToggle", c::collectToggle);
        api.put("userResourceDelete", c::collectDelete);
        api.put("userResourceDeleteAll", c::collectDeleteAll);
        api.put("comment", c::comments);
        api.put("commentAdd", c::commentAdd);
        api.put("commentDelete", c::commentDelete);
        api.put("uploadSTS", r -> sts());
        api.put("uploadOne", c::uploadOne);
    }

    static String img(String name) {
        return BASE + "/img/" + name + ".png";
    }

    static String page(String kind, String id) {
        return BASE + "/pages/" + kind + "/" + id + ".html";
    }

    private static JsonObject need(Map<String, JsonObject> m, String id, String what) {
        JsonObject o = m.get(id);
        if (o == null) throw Req.fail(what + "不存在");
        return o;
    }

    private static void visit(JsonObject o) {
        o.addProperty("visited_num", i(o, "visited_num") + 1);
    }

    // ------------------------------------------------------------------ home

    private Object index(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        JsonObject banners = st.seed.getAsJsonObject("banners");
        for (int n = 2; n <= 6; n++) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : a(banners, String.valueOf(n))) {
                JsonObject b = e.getAsJsonObject();
                list.add(obj("id", s(b, "id"), "type", s(b, "type"), "title", s(b, "title"), "logo", img("banner_" + s(b, "id")),
                        "redirect_type", s(b, "redirect_type"), "redirect_url", s(b, "redirect_url"), "redirect_id", s(b, "redirect_id")));
            }
            m.put("banner_" + n + "_data", list);
        }
        List<Object> nav = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("nav")) {
            JsonObject o = e.getAsJsonObject();
            nav.add(obj("title", s(o, "title"), "type", s(o, "type"), "logo", img("nav_" + s(o, "type"))));
        }
        m.put("nav_data", nav);
        List<JsonObject> lives = new ArrayList<>(st.lives.values());
        lives.sort(Comparator.comparing((JsonObject v) -> s(v, "start_time")).reversed());
        m.put("live_data", section(lives.stream().limit(4).map(this::liveItem).collect(Collectors.toList())));
        m.put("expert_data", section(st.experts.values().stream().limit(8).map(this::expertItem).collect(Collectors.toList())));
        m.put("lesson_vip_data", section(lessons(l -> "1".equals(s(l, "is_member_free")), 4)));
        m.put("lesson_type_1_data", section(lessons(l -> "1".equals(s(l, "type")), 4)));
        m.put("lesson_type_2_data", section(lessons(l -> "2".equals(s(l, "type")), 4)));
        List<JsonObject> news = new ArrayList<>(st.news.values());
        news.sort(Comparator.comparing((JsonObject n) -> s(n, "create_time")).reversed());
        m.put("news_data", section(news.stream().limit(5).map(n -> newsItem(n, "")).collect(Collectors.toList())));
        return m;
    }

    private static Map<String, Object> section(List<?> data) {
        return obj("current_page", 1, "last_page", 1, "total", data.size(), "data", data);
    }

    private List<Object> lessons(java.util.function.Predicate<JsonObject> keep, int max) {
        return st.lessons.values().stream().filter(keep).limit(max).map(l -> (Object) lessonItem(l, "")).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ lessons

    private Map<String, Object> lessonItem(JsonObject l, String recordId) {
        JsonObject e = st.experts.get(s(l, "expert_id"));
        boolean trial = false;
        for (JsonElement ch : a(l, "chapters")) {
            for (JsonElement me : a(ch.getAsJsonObject(), "media")) {
                JsonObject md = me.getAsJsonObject();
                if ("1".equals(s(md, "is_free")) || Store.parse(s(md, "free_length"), 0) > 0) trial = true;
            }
        }
        List<Object> labels = new ArrayList<>();
        for (JsonElement le : st.seed.getAsJsonArray("labels")) {
            for (JsonElement ce : a(le.getAsJsonObject(), "children")) {
                if (s(ce.getAsJsonObject(), "id").equals(s(l, "sub_label_id"))) {
                    labels.add(obj("id", s(ce.getAsJsonObject(), "id"), "title", s(ce.getAsJsonObject(), "title")));
                }
            }
        }
        String id = s(l, "id");
        return obj("id", id, "type", s(l, "type"), "lesson_type", s(l, "lesson_type"), "title", s(l, "title"),
                "logo", img("lesson_" + id), "index_logo", img("lesson_" + id),
                "expert_id", s(l, "expert_id"), "expert_title", s(e, "title"), "expert_description", s(e, "description"),
                "price", s(l, "price"), "member_price", s(l, "member_price"),
                "visited_num_string", Store.countText(i(l, "visited_num")),
                "is_have_free", trial && !"1".equals(s(l, "type")) ? "1" : "0",
                "is_member_free", s(l, "is_member_free"), "label_list", labels, "record_id", recordId,
                "create_time", s(l, "create_time"), "redirect_type", "", "redirect_url", "", "redirect_id", "");
    }

    /** Lists filter by every query field the app sends; "" means no filter. */
    private Object lessonList(Req r) {
        String recordFlag = r.p("record_flag");
        Store.User u = recordFlag.isEmpty() ? st.optUser(r) : st.user(r);
        List<Object> out = new ArrayList<>();
        List<JsonObject> picked = new ArrayList<>();
        List<String> recordIds = new ArrayList<>();
        if (recordFlag.isEmpty()) {
            picked.addAll(st.lessons.values());
        } else if ("1".equals(recordFlag)) {
            for (int k = st.collects.size() - 1; k >= 0; k--) {
                Store.Collect c = st.collects.get(k);
                if (c.userId.equals(u.id) && "1".equals(c.type) && st.lessons.containsKey(c.sourceId)) {
                    picked.add(st.lessons.get(c.sourceId));
                    recordIds.add(c.recordId);
                }
            }
        } else if ("1001".equals(recordFlag)) {
            List<Store.Order> paid = new ArrayList<>();
            for (Store.Order o : st.orders.values()) {
                if (o.userId.equals(u.id) && "lesson".equals(o.kind) && "2".equals(o.status)) paid.add(o);
            }
            paid.sort(Comparator.comparing((Store.Order o) -> o.payTime).reversed());
            for (Store.Order o : paid) {
                picked.add(st.lessons.get(o.itemId));
                recordIds.add(o.id);
            }
        } else {
            throw Req.fail("record_flag参数错误");
        }
        String type = r.p("type"), lessonType = r.p("lesson_type"), title = r.p("title");
        String label = r.p("label_id"), subLabel = r.p("sub_label_id"), expert = r.p("expert_id");
        String memberFree = r.p("is_member_free"), liveId = r.p("related_live_id");
        boolean vipPage = "1".equals(r.p("is_member_recommend_page"));
        boolean guess = "1".equals(r.p("is_guess_like"));
        List<String> liveLessons = new ArrayList<>();
        if (!liveId.isEmpty()) {
            for (JsonElement e : a(st.lives.get(liveId), "lesson_ids")) liveLessons.add(e.getAsString());
        }
        List<Object[]> kept = new ArrayList<>();
        for (int k = 0; k < picked.size(); k++) {
            JsonObject l = picked.get(k);
            JsonObject e = st.experts.get(s(l, "expert_id"));
            if (!type.isEmpty() && !type.equals(s(l, "type"))) continue;
            if (!lessonType.isEmpty() && !lessonType.equals(s(l, "lesson_type"))) continue;
            if (!title.isEmpty() && !s(l, "title").contains(title) && !s(e, "title").contains(title)) continue;
            if (!label.isEmpty() && !label.equals(s(l, "label_id"))) continue;
            if (!subLabel.isEmpty() && !subLabel.equals(s(l, "sub_label_id"))) continue;
            if (!expert.isEmpty() && !expert.equals(s(l, "expert_id"))) continue;
            if (!memberFree.isEmpty() && !memberFree.equals(s(l, "is_member_free"))) continue;
            if (vipPage && !"1".equals(s(l, "is_member_free"))) continue;
            if (guess && u != null && st.ownsLesson(u, l) && !"1".equals(s(l, "type"))) continue;
            if (!liveId.isEmpty() && !liveLessons.contains(s(l, "id"))) continue;
            kept.add(new Object[]{l, recordIds.isEmpty() ? "" : recordIds.get(k)});
        }
        String sort = guess ? "2" : r.p("sort_type");
        if ("1".equals(sort)) kept.sort(Comparator.comparing((Object[] x) -> s((JsonObject) x[0], "create_time")).reversed());
        if ("2".equals(sort)) kept.sort(Comparator.comparing((Object[] x) -> -i((JsonObject) x[0], "visited_num")));
        for (Object[] x : kept) out.add(lessonItem((JsonObject) x[0], (String) x[1]));
        return Store.page(out, r);
    }

    private Object lessonInfo(Req r) {
        JsonObject l = need(st.lessons, r.p("id"), "课程");
        Store.User u = st.optUser(r);
        visit(l);
        boolean owns = st.ownsLesson(u, l);
        String id = s(l, "id");
        JsonObject e = st.experts.get(s(l, "expert_id"));
        List<Object> chapters = new ArrayList<>();
        int count = 0;
        for (JsonElement ce : a(l, "chapters")) {
            JsonObject ch = ce.getAsJsonObject();
            List<Object> media = new ArrayList<>();
            for (JsonElement me : a(ch, "media")) {
                JsonObject md = me.getAsJsonObject();
                boolean free = "1".equals(s(md, "is_free"));
                int trial = Store.parse(s(md, "free_length"), 0);
                int len = i(md, "length");
                media.add(obj("id", s(md, "id"), "title", s(md, "title"), "logo", img("lesson_" + id),
                        "video_id", s(md, "video_id"), "media_url", BASE + "/media/" + s(md, "id") + ".mp4",
                        "media_length_string", String.format("%02d:%02d", len / 60, len % 60),
                        "is_free", free ? "1" : "0",
                        "play_flag", owns || free || trial > 0 ? "1" : "0",
                        "free_length", owns || free ? WHOLE : String.valueOf(trial),
                        "create_time_string", s(md, "create_time").length() >= 10 ? s(md, "create_time").substring(0, 10) : "",
                        "invite_url", page("lesson", id) + "?media=" + s(md, "id")));
                count++;
            }
            chapters.add(obj("title", s(ch, "title"), "data", media));
        }
        boolean bought = u != null && st.paidOrder(u, "lesson", id) != null;
        return obj("id", id, "type", s(l, "type"), "lesson_type", s(l, "lesson_type"), "title", s(l, "title"),
                "logo", img("lesson_" + id), "price", s(l, "price"), "member_price", s(l, "member_price"),
                "is_member_free", s(l, "is_member_free"), "is_have_permission", owns ? "1" : "0",
                "is_buy", bought ? "1" : "0", "is_collect", st.collect(u, "1", id) != null ? "1" : "0",
                "expert_id", s(l, "expert_id"), "expert_title", s(e, "title"), "expert_description", s(e, "description"),
                "expert_logo", img("expert_" + s(l, "expert_id")),
                "visited_num_string", Store.countText(i(l, "visited_num")),
                "total_media_num_string", "共" + count + "节", "content_url", page("lesson", id),
                "invite_url", page("lesson", id), "show_type", s(l, "show_type"), "media_list", chapters);
    }

    private Object mediaVisited(Req r) {
        String mediaId = r.p("id");
        for (JsonObject l : st.lessons.values()) {
            for (JsonElement ce : a(l, "chapters")) {
                for (JsonElement me : a(ce.getAsJsonObject(), "media")) {
                    if (s(me.getAsJsonObject(), "id").equals(mediaId)) {
                        visit(me.getAsJsonObject());
                        visit(l);
                        return obj();
                    }
                }
            }
        }
        throw Req.fail("课程章节不存在");
    }

    /** type 1 = lesson labels (the only kind); parent_id "" gives the tree, an id its children. */
    private Object labels(Req r) {
        String type = r.p("type");
        if (!type.isEmpty() && !"1".equals(type)) return obj("data", List.of());
        String parent = r.p("parent_id");
        List<Object> out = new ArrayList<>();
        for (JsonElement le : st.seed.getAsJsonArray("labels")) {
            JsonObject l = le.getAsJsonObject();
            List<Object> children = new ArrayList<>();
            for (JsonElement ce : a(l, "children")) {
                JsonObject c = ce.getAsJsonObject();
                children.add(obj("id", s(c, "id"), "parent_id", s(l, "id"), "type", "1", "title", s(c, "title"), "logo", "", "data", List.of()));
            }
            if (parent.isEmpty() || "0".equals(parent)) {
                out.add(obj("id", s(l, "id"), "parent_id", "0", "type", "1", "title", s(l, "title"), "logo", s(l, "logo"), "data", children));
            } else if (parent.equals(s(l, "id"))) {
                out.addAll(children);
            }
        }
        return obj("data", out);
    }

    // ------------------------------------------------------------------ lives

    private Map<String, Object> liveItem(JsonObject v) {
        LocalDateTime t = LocalDateTime.parse(s(v, "start_time"), Store.TIME);
        return obj("id", s(v, "id"), "title", s(v, "title"), "logo", img("live_" + s(v, "id")),
                "price", s(v, "price"), "start_time", s(v, "start_time"),
                "start_time_string", t.format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
    }

    private Object liveList(Req r) {
        String title = r.p("title");
        List<JsonObject> lives = new ArrayList<>(st.lives.values());
        lives.sort(Comparator.comparing((JsonObject v) -> s(v, "start_time")).reversed());
        List<Object> out = new ArrayList<>();
        for (JsonObject v : lives) if (title.isEmpty() || s(v, "title").contains(title)) out.add(liveItem(v));
        return Store.page(out, r);
    }

    private Object liveInfo(Req r) {
        JsonObject v = need(st.lives, r.p("id"), "直播");
        Store.User u = st.optUser(r);
        String id = s(v, "id");
        return obj("id", id, "title", s(v, "title"), "logo", img("live_" + id), "price", s(v, "price"),
                "description", s(v, "description"), "start_time", s(v, "start_time"),
                "location_name", s(v, "location_name"), "content_url", page("live", id),
                "intro_url", s(v, "intro_url"), "chatroom_id", s(v, "chatroom_id"),
                "is_have_permission", st.ownsLive(u, v) ? "1" : "0");
    }

    private Object liveUrl(Req r) {
        Store.User u = st.user(r);
        JsonObject v = need(st.lives, r.p("id"), "直播");
        if (!st.ownsLive(u, v)) throw Req.fail("请购买后观看");
        if (LocalDateTime.parse(s(v, "start_time"), Store.TIME).isAfter(LocalDateTime.now())) throw Req.fail("直播尚未开始");
        return obj("play_url", s(v, "play_url"));
    }

    /** The stream of the most recent live that has started. */
    private Object liveUrl2(Req r) {
        JsonObject best = null;
        for (JsonObject v : st.lives.values()) {
            if (LocalDateTime.parse(s(v, "start_time"), Store.TIME).isAfter(LocalDateTime.now())) continue;
            if (best == null || s(v, "start_time").compareTo(s(best, "start_time")) > 0) best = v;
        }
        if (best == null) throw Req.fail("暂无直播");
        return obj("play_url", s(best, "play_url"));
    }

    // ------------------------------------------------------------------ experts

    private Map<String, Object> expertItem(JsonObject e) {
        String id = s(e, "id");
        int lessons = 0;
        for (JsonObject l : st.lessons.values()) if (id.equals(s(l, "expert_id"))) lessons++;
        return obj("id", id, "title", s(e, "title"), "logo", img("expert_" + id), "index_logo", img("expert_" + id + "_index"),
                "description", s(e, "description"),
                "collect_num", String.valueOf(i(e, "collect_num") + st.collectCount("3", id)),
                "lesson_num", String.valueOf(lessons), "record_id", "");
    }

    private Object expertList(Req r) {
        String flag = r.p("record_flag");
        String title = r.p("title");
        List<Object> out = new ArrayList<>();
        if (flag.isEmpty()) {
            for (JsonObject e : st.experts.values()) {
                if (title.isEmpty() || s(e, "title").contains(title)) out.add(expertItem(e));
            }
        } else if ("3".equals(flag)) {
            Store.User u = st.user(r);
            for (int k = st.collects.size() - 1; k >= 0; k--) {
                Store.Collect c = st.collects.get(k);
                JsonObject e = st.experts.get(c.sourceId);
                if (!c.userId.equals(u.id) || !"3".equals(c.type) || e == null) continue;
                if (!title.isEmpty() && !s(e, "title").contains(title)) continue;
                Map<String, Object> item = expertItem(e);
                item.put("record_id", c.recordId);
                out.add(item);
            }
        } else {
            throw Req.fail("record_flag参数错误");
        }
        return Store.page(out, r);
    }

    private Object expertInfo(Req r) {
        JsonObject e = need(st.experts, r.p("id"), "专家");
        Store.User u = st.optUser(r);
        Map<String, Object> m = expertItem(e);
        m.remove("record_id");
        m.put("back_logo", img("expert_" + s(e, "id") + "_back"));
        m.put("is_collect", st.collect(u, "3", s(e, "id")) != null ? "1" : "0");
        m.put("content_url", page("expert", s(e, "id")));
        return m;
    }

    // ------------------------------------------------------------------ news

    private int commentCount(String newsId) {
        int n = 0;
        for (Store.Comment c : st.comments.values()) if ("1".equals(c.type) && c.sourceId.equals(newsId)) n++;
        return n;
    }

    private Map<String, Object> newsItem(JsonObject n, String recordId) {
        String id = s(n, "id");
        return obj("id", id, "title", s(n, "title"), "logo", img("news_" + id),
                "create_time_string", s(n, "create_time").substring(0, 10),
                "comment_num_string", String.valueOf(commentCount(id)),
                "visited_num_string", Store.countText(i(n, "visited_num")), "record_id", recordId);
    }

    private Object newsList(Req r) {
        String flag = r.p("record_flag");
        String title = r.p("title");
        List<Object> out = new ArrayList<>();
        if (flag.isEmpty()) {
            List<JsonObject> news = new ArrayList<>(st.news.values());
            news.sort(Comparator.comparing((JsonObject n) -> s(n, "create_time")).reversed());
            for (JsonObject n : news) if (title.isEmpty() || s(n, "title").contains(title)) out.add(newsItem(n, ""));
        } else if ("2".equals(flag)) {
            Store.User u = st.user(r);
            for (int k = st.collects.size() - 1; k >= 0; k--) {
                Store.Collect c = st.collects.get(k);
                JsonObject n = st.news.get(c.sourceId);
                if (!c.userId.equals(u.id) || !"2".equals(c.type) || n == null) continue;
                if (title.isEmpty() || s(n, "title").contains(title)) out.add(newsItem(n, c.recordId));
            }
        } else {
            throw Req.fail("record_flag参数错误");
        }
        return Store.page(out, r);
    }

    private Object newsInfo(Req r) {
        JsonObject n = need(st.news, r.p("id"), "资讯");
        Store.User u = st.optUser(r);
        visit(n);
        Map<String, Object> m = newsItem(n, "");
        m.remove("record_id");
        m.put("author", s(n, "author"));
        m.put("author_logo", img("author_" + Integer.toHexString(s(n, "author").hashCode())));
        m.put("description", s(n, "content").length() > 60 ? s(n, "content").substring(0, 60) : s(n, "content"));
        m.put("content", s(n, "content"));
        m.put("content_url", page("news", s(n, "id")));
        m.put("invite_url", page("news", s(n, "id")));
        m.put("create_time", s(n, "create_time"));
        m.put("is_collect", st.collect(u, "2", s(n, "id")) != null ? "1" : "0");
        return m;
    }

    // ------------------------------------------------------------------ offline activities

    private Object activityList(Req r) {
        String title = r.p("title");
        List<Object> out = new ArrayList<>();
        for (JsonObject a : st.activities.values()) {
            if (title.isEmpty() || s(a, "title").contains(title)) {
                out.add(obj("id", s(a, "id"), "title", s(a, "title"), "logo", img("activity_" + s(a, "id")),
                        "start_time_string", s(a, "start_time").substring(0, 16), "location_name", s(a, "location_name")));
            }
        }
        return Store.page(out, r);
    }

    private Object activityInfo(Req r) {
        JsonObject a = need(st.activities, r.p("id"), "活动");
        Store.User u = st.optUser(r);
        String id = s(a, "id");
        boolean joined = u != null && st.signups.getOrDefault(id, Map.of()).containsKey(u.id);
        return obj("id", id, "title", s(a, "title"), "logo", img("activity_" + id), "description", s(a, "description"),
                "start_time_string", s(a, "start_time").substring(0, 16), "location_name", s(a, "location_name"),
                "content_url", page("activity", id), "sign_start_time", s(a, "sign_start_time"),
                "sign_end_time", s(a, "sign_end_time"), "is_join", joined ? "1" : "0",
                "join_num", String.valueOf(st.signups.getOrDefault(id, Map.of()).size()));
    }

    private Object activitySign(Req r) {
        Store.User u = st.user(r);
        JsonObject a = need(st.activities, r.p("activity_id"), "活动");
        String id = s(a, "id");
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(LocalDateTime.parse(s(a, "sign_start_time"), Store.TIME))) throw Req.fail("报名未开始");
        if (now.isAfter(LocalDateTime.parse(s(a, "sign_end_time"), Store.TIME))) throw Req.fail("报名已结束");
        Map<String, Map<String, String>> joined = st.signups.computeIfAbsent(id, k -> new LinkedHashMap<>());
        if (joined.containsKey(u.id)) throw Req.fail("您已报名该活动");
        if (r.p("user_name").isEmpty()) throw Req.fail("请填写姓名");
        if (!r.p("user_tel").matches("^1\\d{10}$")) throw Req.fail("请填写正确的手机号");
        Map<String, String> form = new LinkedHashMap<>();
        for (String k : new String[]{"user_name", "user_tel", "user_sex", "user_birthday", "company_name", "job_name"}) form.put(k, r.p(k));
        form.put("create_time", Store.now());
        joined.put(u.id, form);
        st.addMessage(u, "2", "活动报名成功", "您已成功报名“" + s(a, "title") + "”，活动时间" + s(a, "start_time").substring(0, 16) + "，地点" + s(a, "location_name") + "。", "", "");
        r.msg = "报名成功";
        return obj();
    }

    // ------------------------------------------------------------------ search words, help

    private Object hotWords(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("hot_words")) out.add(obj("title", e.getAsString()));
        return obj("data", out);
    }

    private Object help(Req r) {
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (JsonElement e : st.seed.getAsJsonArray("help")) {
            JsonObject h = e.getAsJsonObject();
            out.add(obj("id", String.valueOf(++n), "title", s(h, "title"), "content", s(h, "content")));
        }
        return Store.page(out, r);
    }

    // ------------------------------------------------------------------ favourites
    // type 1 lesson, 2 news, 3 expert.

    private Map<String, JsonObject> sources(String type) {
        if ("1".equals(type)) return st.lessons;
        if ("2".equals(type)) return st.news;
        if ("3".equals(type)) return st.experts;
        throw Req.fail("收藏类型错误");
    }

    private Object collectToggle(Req r) {
        Store.User u = st.user(r);
        String type = r.p("type");
        String sourceId = r.p("source_id");
        if (!sources(type).containsKey(sourceId)) throw Req.fail("收藏的内容不存在");
        Store.Collect c = st.collect(u, type, sourceId);
        if (c != null) {
            st.collects.remove(c);
            r.msg = "取消收藏";
            return obj("flag", "0", "record_id", "");
        }
        c = new Store.Collect();
        c.recordId = st.nextId();
        c.userId = u.id;
        c.type = type;
        c.sourceId = sourceId;
        c.time = Store.now();
        st.collects.add(c);
        r.msg = "收藏成功";
        return obj("flag", "1", "record_id", c.recordId);
    }

    private Object collectDelete(Req r) {
        Store.User u = st.user(r);
        List<String> ids = new ArrayList<>();
        for (String id : r.p("ids").split(",")) if (!id.isBlank()) ids.add(id.trim());
        if (ids.isEmpty()) throw Req.fail("请选择要删除的内容");
        boolean removed = st.collects.removeIf(c -> c.userId.equals(u.id) && ids.contains(c.recordId));
        if (!removed) throw Req.fail("记录不存在");
        r.msg = "删除成功";
        return obj();
    }

    private Object collectDeleteAll(Req r) {
        Store.User u = st.user(r);
        String type = r.p("type");
        sources(type);
        st.collects.removeIf(c -> c.userId.equals(u.id) && c.type.equals(type));
        r.msg = "清空成功";
        return obj();
    }

    // ------------------------------------------------------------------ comments
    // type 1 = news. Replies hang under their top comment (parent_id); a reply to a reply joins
    // the same thread and remembers whom it answers.

    private Map<String, Object> commentItem(Store.Comment c, boolean withReplies) {
        Store.User author = st.users.get(c.userId);
        Store.User to = st.users.get(c.replyUserId);
        List<Object> replies = new ArrayList<>();
        int total = 0;
        if (withReplies) {
            for (Store.Comment x : st.comments.values()) {
                if (!c.id.equals(x.parentId)) continue;
                total++;
                if (replies.size() < 3) replies.add(commentItem(x, false));
            }
        }
        return obj("id", c.id, "source_id", c.sourceId, "type", c.type, "parent_id", c.parentId,
                "user_id", c.userId, "user_logo", author == null ? "" : author.logo,
                "user_nickname", author == null ? "" : author.nickname,
                "reply_user_id", c.replyUserId, "reply_user_nickname", to == null ? "" : to.nickname,
                "content", c.content, "create_time", c.createTime.substring(0, 16),
                "data", obj("total", total, "data", replies));
    }

    private Object comments(Req r) {
        String source = r.p("source_id");
        String type = r.p("type").isEmpty() ? "1" : r.p("type");
        String parent = r.p("parent_id");
        boolean top = parent.isEmpty() || "0".equals(parent);
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment c : st.comments.values()) {
            if (!c.type.equals(type) || (!source.isEmpty() && !c.sourceId.equals(source))) continue;
            if (top ? c.parentId.isEmpty() : parent.equals(c.parentId)) list.add(c);
        }
        if (top) list.sort(Comparator.comparing((Store.Comment c) -> c.createTime).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Comment c : list) out.add(commentItem(c, top));
        return Store.page(out, r);
    }

    private Object commentAdd(Req r) {
        Store.User u = st.user(r);
        String type = r.p("type").isEmpty() ? "1" : r.p("type");
        if (!"1".equals(type)) throw Req.fail("评论类型错误");
        String source = r.p("source_id");
        if (!st.news.containsKey(source)) throw Req.fail("资讯不存在");
        String content = r.p("content");
        if (content.isEmpty()) throw Req.fail("请输入评论内容");
        if (content.length() > 500) throw Req.fail("评论不能超过500字");
        Store.Comment c = new Store.Comment();
        c.parentId = "";
        String replyTo = r.p("reply_comment_id");
        if (!replyTo.isEmpty() && !"0".equals(replyTo)) {
            Store.Comment target = st.comments.get(replyTo);
            if (target == null || !target.sourceId.equals(source)) throw Req.fail("回复的评论不存在");
            c.parentId = target.parentId.isEmpty() ? target.id : target.parentId;
            c.replyUserId = target.userId;
        }
        c.id = "c" + st.nextId();
        c.sourceId = source;
        c.type = type;
        c.userId = u.id;
        c.content = content;
        c.createTime = Store.now();
        st.comments.put(c.id, c);
        r.msg = "评论成功";
        return obj("id", c.id);
    }

    private Object commentDelete(Req r) {
        Store.User u = st.user(r);
        Store.Comment c = st.comments.get(r.p("id"));
        if (c == null) throw Req.fail("评论不存在");
        if (!c.userId.equals(u.id)) throw Req.fail("只能删除自己的评论");
        st.comments.remove(c.id);
        st.comments.values().removeIf(x -> c.id.equals(x.parentId));
        r.msg = "删除成功";
        return obj();
    }

    // ------------------------------------------------------------------ STS and uploads

    /** Temporary credentials in the shape MyApp/EditInfoA read (OssBean), valid one hour. */
    static Map<String, Object> sts() {
        return obj("StatusCode", 200, "AccessKeyId", "STS." + Store.hex(10), "AccessKeySecret", Store.hex(16),
                "SecurityToken", Store.hex(32),
                "Expiration", LocalDateTime.now(ZoneOffset.UTC).plusHours(1).withNano(0) + "Z");
    }

    /** Multipart upload (any file part, "file" preferred) or a raw body with ?name=. */
    private Object uploadOne(Req r) throws Exception {
        st.user(r);
        Req.Upload up = r.files.get("file");
        if (up == null && !r.files.isEmpty()) up = r.files.values().iterator().next();
        if (up == null && r.body.length > 0 && r.form.isEmpty()) {
            up = new Req.Upload(r.p("name"), r.header("Content-Type") == null ? "application/octet-stream" : r.header("Content-Type"), r.body);
        }
        if (up == null || up.bytes().length == 0) throw Req.fail("请选择文件");
        String name = up.fileName() == null ? "" : up.fileName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase().replaceAll("[^a-z0-9]", "") : "bin";
        String md5 = Store.toHex(MessageDigest.getInstance("MD5").digest(up.bytes()));
        String key = "/files/upload/" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "/" + md5 + "." + ext;
        st.objects.put(key, up);
        r.msg = "上传成功";
        return obj("url", BASE + key, "path", key.substring(7), "name", name, "size", up.bytes().length);
    }
}
