/*
 * Stand-in for the Orange app's server, which cannot be had here (see Main).
 * OrderApi: orders for lessons, lives and membership; pay parameters (WeChat fields or an Alipay
 * order string); order list, detail and delete. No payment ever reaches this server, so orders
 * stay unpaid until a test's own call to /test/markPaid (see Main).
 */
package orangeserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static orangeserver.Main.obj;
import static orangeserver.Store.s;

final class OrderApi {

    private final Store st;
    /** Key this server signs Alipay order strings with (made at start). */
    private final KeyPair alipayKey;

    private OrderApi(Store st) throws Exception {
        this.st = st;
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        // The RSA key is new on every start and no Alipay account holds its public key, so Alipay
        // cannot verify the order strings signed with it, unlike a merchant key registered with
        // Alipay.
        alipayKey = g.generateKeyPair();
    }

    static void register(Map<String, Main.Handler> api, Store st) throws Exception {
        OrderApi o = new OrderApi(st);
        api.put("lessonBuy", o::lessonBuy);
        api.put("liveBuy", o::liveBuy);
        api.put("memberBuy", o::memberBuy);
        api.put("payOrder", o::payOrder);
        api.put("order", o::orderList);
        api.put("orderInfo", o::orderInfo);
        api.put("orderDelete", o::orderDelete);
    }

    /** An open (unpaid) order of this user for the same thing is reused, with its amount renewed. */
    private Store.Order open(Store.User u, String kind, String itemId) {
        for (Store.Order o : st.orders.values()) {
            if (o.userId.equals(u.id) && o.kind.equals(kind) && o.itemId.equals(itemId) && "1".equals(o.status) && !o.deleted) return o;
        }
        return null;
    }

    private Object lessonBuy(Req r) {
        Store.User u = st.user(r);
        JsonObject l = st.lessons.get(r.p("id"));
        if (l == null) throw Req.fail("课程不存在");
        if ("1".equals(s(l, "type"))) throw Req.fail("免费课程无需购买");
        if (st.paidOrder(u, "lesson", s(l, "id")) != null) throw Req.fail("您已购买该课程");
        if ("1".equals(s(l, "is_member_free")) && st.isVip(u)) throw Req.fail("会员可免费学习该课程");
        boolean discount = "1".equals(r.p("is_member_discount")) && st.isVip(u);
        Store.Order o = open(u, "lesson", s(l, "id"));
        if (o == null) {
            o = st.newOrder(u, "lesson", s(l, "id"), discount);
        } else {
            o.amount = discount ? s(l, "member_price") : s(l, "price");
        }
        r.msg = "下单成功";
        return obj("order_id", o.id, "order_amount", o.amount);
    }

    private Object liveBuy(Req r) {
        Store.User u = st.user(r);
        JsonObject v = st.lives.get(r.p("id"));
        if (v == null) throw Req.fail("直播不存在");
        if (st.ownsLive(u, v)) throw Req.fail("您已购买该直播");
        Store.Order o = open(u, "live", s(v, "id"));
        if (o == null) o = st.newOrder(u, "live", s(v, "id"), false);
        r.msg = "下单成功";
        return obj("order_id", o.id, "order_amount", o.amount);
    }

    /** The app posts an empty body ("="); a VIP renewing extends the current term. */
    private Object memberBuy(Req r) {
        Store.User u = st.user(r);
        Store.Order o = open(u, "member", "");
        if (o == null) o = st.newOrder(u, "member", "", false);
        else o.amount = o.price = st.config("member_price");
        r.msg = "下单成功";
        return obj("order_id", o.id, "order_amount", o.amount);
    }

    private Store.Order mine(Store.User u, String orderId) {
        if (orderId.isEmpty()) throw Req.fail("订单不存在");
        Store.Order o = st.orders.get(orderId);
        if (o == null || o.deleted || !o.userId.equals(u.id)) throw Req.fail("订单不存在");
        return o;
    }

    /** pay_type 1: WeChat app-pay fields, signed like WeChat's MD5 sign; 2: Alipay order string. */
    private Object payOrder(Req r) throws Exception {
        Store.User u = st.user(r);
        Store.Order o = mine(u, r.p("order_id"));
        if ("2".equals(o.status)) throw Req.fail("订单已支付");
        if ("3".equals(o.status)) throw Req.fail("订单已关闭");
        String payType = r.p("pay_type").isEmpty() ? "1" : r.p("pay_type");
        o.payType = payType;
        if ("1".equals(payType)) {
            TreeMap<String, String> p = new TreeMap<>();
            p.put("appid", st.config("wechat_appid"));
            p.put("partnerid", st.config("wechat_partnerid"));
            // The prepay id is random hex made here rather than one issued by WeChat's order API,
            // so WeChat's payment SDK would not open a real payment for it.
            p.put("prepayid", "wx" + Store.hex(14));
            p.put("noncestr", Store.hex(16));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("package", "Sign=WXPay");
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            sb.append("key=").append(st.config("wechat_key"));
            String sign = Store.toHex(MessageDigest.getInstance("MD5")
                    .digest(sb.toString().getBytes(StandardCharsets.UTF_8))).toUpperCase();
            Map<String, Object> wechat = obj("appid", p.get("appid"), "partnerid", p.get("partnerid"),
                    "prepayid", p.get("prepayid"), "noncestr", p.get("noncestr"), "timestamp", p.get("timestamp"),
                    "package", p.get("package"), "packageX", p.get("package"), "sign", sign);
            r.msg = "获取支付信息成功";
            return obj("pay_type", 1, "order_id", o.id, "wechat", wechat, "alipay", "");
        }
        if (!"2".equals(payType)) throw Req.fail("不支持的支付方式");
        TreeMap<String, String> p = new TreeMap<>();
        p.put("app_id", st.config("alipay_app_id"));
        p.put("method", "alipay.trade.app.pay");
        p.put("charset", "utf-8");
        p.put("sign_type", "RSA2");
        p.put("timestamp", Store.now());
        p.put("version", "1.0");
        p.put("biz_content", new Gson().toJson(obj("out_trade_no", o.id, "total_amount", o.amount,
                "subject", o.title, "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m")));
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (plain.length() > 0) plain.append('&');
            plain.append(e.getKey()).append('=').append(e.getValue());
        }
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initSign(alipayKey.getPrivate());
        sig.update(plain.toString().getBytes(StandardCharsets.UTF_8));
        p.put("sign", Base64.getEncoder().encodeToString(sig.sign()));
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (out.length() > 0) out.append('&');
            out.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        r.msg = "获取支付信息成功";
        return obj("pay_type", 2, "order_id", o.id, "wechat", obj("appid", "", "partnerid", "", "prepayid", "",
                "noncestr", "", "timestamp", "", "package", "", "packageX", "", "sign", ""), "alipay", out.toString());
    }

    static String statusName(String status) {
        return "1".equals(status) ? "待付款" : "2".equals(status) ? "已完成" : "已关闭";
    }

    static String payTypeName(String payType) {
        return "1".equals(payType) ? "微信支付" : "2".equals(payType) ? "支付宝支付" : "";
    }

    private Map<String, Object> orderView(Store.Order o) {
        String expertTitle, expertDesc, expertLogo;
        String kindType;
        if ("lesson".equals(o.kind)) {
            JsonObject l = st.lessons.get(o.itemId);
            JsonObject e = st.experts.get(s(l, "expert_id"));
            expertTitle = s(e, "title");
            expertDesc = s(e, "description");
            expertLogo = ContentApi.img("lesson_" + o.itemId);
            kindType = "1";
        } else if ("live".equals(o.kind)) {
            JsonObject v = st.lives.get(o.itemId);
            expertTitle = "直播";
            expertDesc = s(v, "description");
            expertLogo = ContentApi.img("live_" + o.itemId);
            kindType = "2";
        } else {
            expertTitle = "会员";
            expertDesc = "会员专享课程免费学，其他课程享会员价";
            expertLogo = ContentApi.img("vip");
            kindType = "3";
        }
        Map<String, Object> item = obj("order_id", o.id, "source_id", o.itemId, "title", o.title, "price", o.amount,
                "logo", o.logo, "more_info", obj("expert_title", expertTitle, "expert_description", expertDesc, "expert_logo", expertLogo));
        return obj("order_id", o.id, "goods_type", kindType, "status", o.status, "status_name", statusName(o.status),
                "order_amount", o.amount, "total_amount", o.price, "create_time", o.createTime,
                "pay_time", o.payTime, "pay_type", o.payType, "pay_type_name", "2".equals(o.status) ? payTypeName(o.payType) : "",
                "cancel_time", o.cancelTime, "data", List.of(item));
    }

    /** order_type is always "1" from the app (every order of the user); status "" all, 1/2/3. */
    private Object orderList(Req r) {
        Store.User u = st.user(r);
        String status = r.p("status");
        List<Object> out = new ArrayList<>();
        List<Store.Order> all = new ArrayList<>(st.orders.values());
        for (int k = all.size() - 1; k >= 0; k--) {
            Store.Order o = all.get(k);
            if (o.deleted || !o.userId.equals(u.id)) continue;
            if (!status.isEmpty() && !status.equals(o.status)) continue;
            out.add(orderView(o));
        }
        return Store.page(out, r);
    }

    private Object orderInfo(Req r) {
        Store.User u = st.user(r);
        return orderView(mine(u, r.p("order_id")));
    }

    /** Finished or closed orders can be deleted; an unpaid one cannot. */
    private Object orderDelete(Req r) {
        Store.User u = st.user(r);
        Store.Order o = mine(u, r.p("order_id"));
        if ("1".equals(o.status)) throw Req.fail("待付款订单不能删除");
        o.deleted = true;
        r.msg = "删除成功";
        return obj();
    }
}
