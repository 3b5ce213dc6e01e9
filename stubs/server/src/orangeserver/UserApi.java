/*
 * Stand-in for the Orange app's server, which cannot be had here (see Main).
 * UserApi: sign-up and login (password, SMS code, WeChat openid), SMS codes, profile, passwords,
 * mobile, bound third-party accounts and the user's messages.
 */
package orangeserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class UserApi {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private final Store st;

    private UserApi(Store st) {
        this.st = st;
    }

    static void register(Map<String, Main.Handler> api, Store st) {
        UserApi u = new UserApi(st);
        api.put("checkMobile", u::checkMobile);
        api.put("sms", u::sms);
        api.put("smsVerify", u::smsVerify);
        api.put("loginPassword", u::loginPassword);
        api.put("login", u::login);
        api.put("loginThird", u::loginThird);
        api.put("resetPassword", u::resetPassword);
        api.put("userInfo", u::userInfo);
        api.put("setInfo", u::setInfo);
        api.put("setPassword", u::setPassword);
        api.put("setMobile", u::setMobile);
        api.put("resetPayPass", u::resetPayPass);
        api.put("setPayPass", u::setPayPass);
        api.put("checkPayPass", u::checkPayPass);
        api.put("userThird", u::userThird);
        api.put("userThirdAdd", u::userThirdAdd);
        api.put("userThirdDelete", u::userThirdDelete);
        api.put("message", u::messages);
        api.put("messageUnreadNum", u::messageUnreadNum);
        api.put("messageSetRead", u::messageSetRead);
    }

    private static String mobile(Req r) {
        String m = r.p("mobile");
        if (m.isEmpty()) throw Req.fail("请输入手机号");
        if (!MOBILE.matcher(m).matches()) throw Req.fail("请输入正确的手机号");
        return m;
    }

    private static void checkNewPassword(String pw) {
        if (pw.length() < 8 || pw.length() > 20) throw Req.fail("密码长度为8-20位");
    }

    private Map<String, Object> token(Store.User u, Req r, String msg) {
        r.msg = msg;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("token", st.issueToken(u));
        return m;
    }

    // ------------------------------------------------------------------ sign-up and login

    /** flag "0": not registered; "1": registered. */
    private Object checkMobile(Req r) {
        String m = mobile(r);
        return Map.of("flag", st.userByMobile(m) == null ? "0" : "1");
    }

    /** Types: 1 register/bind, 2 find password, 3 pay password, 4 change mobile (current number),
     * 5 change mobile (new number). */
    private Object sms(Req r) {
        String m = mobile(r);
        String type = r.p("type");
        Store.User owner = st.userByMobile(m);
        if (!"12345".contains(type) || type.length() != 1) throw Req.fail("验证码类型错误");
        if ("234".contains(type) && owner == null) throw Req.fail("该手机号未注册");
        st.sendCode(m, type);
        r.msg = "验证码已发送";
        return Map.of();
    }

    /** Checks a code. A passed check is remembered for actions sent with verify_code_status=1;
     * type 4 allows the user a mobile change and type 5 makes it when the number differs. */
    private Object smsVerify(Req r) {
        String m = mobile(r);
        String type = r.p("type");
        String code = r.p("verify_code");
        if (!st.codeMatches(m, type, code)) throw Req.fail(code.isEmpty() ? "请输入验证码" : "验证码错误或已过期");
        st.lastCode(m, type).verifiedAt = System.currentTimeMillis();
        Store.User me = st.optUser(r);
        if ("4".equals(type) && me != null && me.mobile.equals(m)) {
            st.mobileChangeAllowed.put(me.id, System.currentTimeMillis());
        }
        if ("5".equals(type) && me != null && !me.mobile.equals(m)) {
            changeMobile(me, m);
        }
        r.msg = "验证成功";
        return Map.of();
    }

    private void changeMobile(Store.User me, String m) {
        Long allowed = st.mobileChangeAllowed.get(me.id);
        if (allowed == null || System.currentTimeMillis() - allowed > Store.CODE_TTL_MS) {
            throw Req.fail("请先验证当前手机号");
        }
        if (st.userByMobile(m) != null) throw Req.fail("该手机号已注册");
        me.mobile = m;
        st.mobileChangeAllowed.remove(me.id);
    }

    private Object loginPassword(Req r) {
        String m = mobile(r);
        String pw = r.p("password");
        if (pw.isEmpty()) throw Req.fail("请输入密码");
        Store.User u = st.userByMobile(m);
        if (u == null) throw Req.fail("该手机号未注册");
        if (!st.checkPassword(u, pw)) throw Req.fail("手机号或密码错误");
        return token(u, r, "登录成功");
    }

    /** SMS-code login: registers the number when new (setting the password sent), logs in when
     * known; with third_type=1 it also binds the WeChat openid/unionid to that account. */
    private Object login(Req r) {
        String m = mobile(r);
        String thirdType = r.p("third_type");
        String openid = r.p("openid");
        String pw = r.p("password");
        if (!thirdType.isEmpty()) {
            if (!"1".equals(thirdType)) throw Req.fail("不支持的第三方类型");
            if (openid.isEmpty()) throw Req.fail("缺少第三方账号信息");
            Store.User other = st.userByOpenid(openid);
            if (other != null && !other.mobile.equals(m)) throw Req.fail("该微信已绑定其他账号");
        }
        Store.User u = st.userByMobile(m);
        if (!pw.isEmpty()) checkNewPassword(pw);
        if (u == null && pw.isEmpty()) throw Req.fail("请设置登录密码");
        st.useCode(m, "1", r.p("verify_code"), "");
        boolean created = u == null;
        if (created) u = st.newUser(m, null);
        if (u.pwHash.isEmpty() && !pw.isEmpty()) st.setPassword(u, pw);
        if ("1".equals(thirdType)) {
            if (!u.openid.isEmpty() && !u.openid.equals(openid)) throw Req.fail("该手机号已绑定其他微信");
            bindThird(u, r);
        }
        return token(u, r, created ? "注册成功" : "登录成功");
    }

    private void bindThird(Store.User u, Req r) {
        u.openid = r.p("openid");
        u.unionid = r.p("unionid");
        u.thirdNickname = r.p("nickname");
        u.thirdLogo = r.p("logo");
        if (u.nickname.startsWith("橙子") && !u.thirdNickname.isEmpty()) u.nickname = u.thirdNickname;
        if (u.logo.contains("/img/avatar_") && !u.thirdLogo.isEmpty()) u.logo = u.thirdLogo;
        if ("0".equals(u.sex) && ("1".equals(r.p("sex")) || "2".equals(r.p("sex")))) u.sex = r.p("sex");
    }

    /** 11002 when the openid is bound to no account: the app then asks for a phone number. */
    private Object loginThird(Req r) {
        if (!"1".equals(r.p("type"))) throw Req.fail("不支持的第三方类型");
        String openid = r.p("openid");
        if (openid.isEmpty()) throw Req.fail("缺少第三方账号信息");
        Store.User u = st.userByOpenid(openid);
        if (u == null) throw new Req.Fail(Req.THIRD_UNBOUND, "请绑定手机号");
        return token(u, r, "登录成功");
    }

    private Object resetPassword(Req r) {
        String m = mobile(r);
        Store.User u = st.userByMobile(m);
        if (u == null) throw Req.fail("该手机号未注册");
        String pw = r.p("password");
        checkNewPassword(pw);
        st.useCode(m, "2", r.p("verify_code"), r.p("verify_code_status"));
        st.setPassword(u, pw);
        r.msg = "密码重置成功";
        return Map.of();
    }

    // ------------------------------------------------------------------ profile

    private Object userInfo(Req r) {
        Store.User u = st.user(r);
        boolean vip = st.isVip(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("mobile", u.mobile);
        m.put("nickname", u.nickname);
        m.put("logo", u.logo);
        m.put("sex", u.sex);
        m.put("birthday", u.birthday);
        m.put("province_id", u.provinceId);
        m.put("city_id", u.cityId);
        m.put("area_id", u.areaId);
        m.put("area_merger_name", u.areaName);
        m.put("education_name", u.education);
        m.put("career_name", u.career);
        m.put("job_name", u.job);
        m.put("member_type", vip ? "2" : "1");
        m.put("member_end_time", vip && u.memberEnd != null ? u.memberEnd.format(Store.TIME) : "");
        m.put("is_set_user_pass", u.pwHash.isEmpty() ? "0" : "1");
        m.put("is_set_pay_pass", u.payPwHash.isEmpty() ? "0" : "1");
        m.put("easemob_user_id", "u" + u.id);
        m.put("create_time", u.createTime);
        return m;
    }

    /** Partial update: the app sends one field at a time and every other one empty. */
    private Object setInfo(Req r) {
        Store.User u = st.user(r);
        String nickname = r.p("nickname");
        String sex = r.p("sex");
        String birthday = r.p("birthday");
        String province = r.p("province_id"), city = r.p("city_id"), area = r.p("area_id");
        boolean any = false;
        if (!r.p("logo").isEmpty()) {
            String logo = r.p("logo");
            if (!logo.startsWith("http://") && !logo.startsWith("https://")) throw Req.fail("头像地址无效");
            u.logo = logo;
            any = true;
        }
        if (!nickname.isEmpty()) {
            if (nickname.length() > 20) throw Req.fail("昵称不能超过20个字");
            u.nickname = nickname;
            any = true;
        }
        if (!sex.isEmpty()) {
            if (!sex.equals("0") && !sex.equals("1") && !sex.equals("2")) throw Req.fail("性别参数错误");
            u.sex = sex;
            any = true;
        }
        if (!birthday.isEmpty()) {
            try {
                LocalDate d = LocalDate.parse(birthday, DateTimeFormatter.ofPattern("y-M-d"));
                if (d.isAfter(LocalDate.now())) throw Req.fail("生日不能晚于今天");
            } catch (java.time.format.DateTimeParseException e) {
                throw Req.fail("生日格式错误");
            }
            u.birthday = birthday;
            any = true;
        }
        if (!province.isEmpty() || !city.isEmpty() || !area.isEmpty()) {
            u.provinceId = province;
            u.cityId = city;
            u.areaId = area;
            List<String> names = new ArrayList<>();
            for (String part : new String[]{province, city, area}) {
                if (part.isEmpty()) continue;
                String name = Store.s(st.seed.getAsJsonObject("regions"), part);
                names.add(name.isEmpty() ? part : name);
            }
            u.areaName = String.join(" ", names);
            any = true;
        }
        if (!r.p("education_name").isEmpty()) {
            u.education = r.p("education_name");
            any = true;
        }
        if (!r.p("career_name").isEmpty()) {
            u.career = r.p("career_name");
            any = true;
        }
        if (!r.p("job_name").isEmpty()) {
            u.job = r.p("job_name");
            any = true;
        }
        if (!any) throw Req.fail("没有需要修改的内容");
        r.msg = "修改成功";
        return Map.of();
    }

    private Object setPassword(Req r) {
        Store.User u = st.user(r);
        String pw = r.p("password");
        checkNewPassword(pw);
        if (!u.pwHash.isEmpty() && !st.checkPassword(u, r.p("old_password"))) throw Req.fail("原密码错误");
        st.setPassword(u, pw);
        r.msg = "密码修改成功";
        return Map.of();
    }

    /** Declared by the app without fields; takes mobile + verify_code (type 5) when sent. */
    private Object setMobile(Req r) {
        Store.User u = st.user(r);
        String m = mobile(r);
        if (m.equals(u.mobile)) throw Req.fail("新手机号与当前手机号相同");
        if (st.userByMobile(m) != null) throw Req.fail("该手机号已注册");
        st.useCode(m, "5", r.p("verify_code"), r.p("verify_code_status"));
        changeMobile(u, m);
        r.msg = "修改手机号成功";
        return Map.of();
    }

    private Object resetPayPass(Req r) {
        Store.User u = st.user(r);
        String pw = r.p("password");
        if (!pw.matches("\\d{6}")) throw Req.fail("支付密码为6位数字");
        st.useCode(u.mobile, "3", r.p("verify_code"), r.p("verify_code_status"));
        st.setPayPassword(u, pw);
        r.msg = "支付密码设置成功";
        return Map.of();
    }

    /** Change the pay password with the current one. */
    private Object setPayPass(Req r) {
        Store.User u = st.user(r);
        if (u.payPwHash.isEmpty()) throw Req.fail("请先设置支付密码");
        if (!st.checkPayPassword(u, r.p("old_password"))) throw Req.fail("原支付密码错误");
        String pw = r.p("password");
        if (!pw.matches("\\d{6}")) throw Req.fail("支付密码为6位数字");
        st.setPayPassword(u, pw);
        r.msg = "支付密码修改成功";
        return Map.of();
    }

    private Object checkPayPass(Req r) {
        Store.User u = st.user(r);
        if (u.payPwHash.isEmpty()) throw Req.fail("请先设置支付密码");
        if (!st.checkPayPassword(u, r.p("password"))) throw Req.fail("支付密码错误");
        r.msg = "验证成功";
        return Map.of();
    }

    // ------------------------------------------------------------------ third-party accounts

    private Object userThird(Req r) {
        Store.User u = st.user(r);
        List<Object> list = new ArrayList<>();
        String type = r.p("type");
        if (!u.openid.isEmpty() && (type.isEmpty() || "1".equals(type))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", "1");
            m.put("openid", u.openid);
            m.put("unionid", u.unionid);
            m.put("nickname", u.thirdNickname);
            m.put("logo", u.thirdLogo);
            list.add(m);
        }
        return Map.of("data", list);
    }

    private Object userThirdAdd(Req r) {
        Store.User u = st.user(r);
        if (!"1".equals(r.p("type"))) throw Req.fail("不支持的第三方类型");
        String openid = r.p("openid");
        if (openid.isEmpty()) throw Req.fail("缺少第三方账号信息");
        Store.User other = st.userByOpenid(openid);
        if (other != null && other != u) throw Req.fail("该微信已绑定其他账号");
        if (!u.openid.isEmpty() && !u.openid.equals(openid)) throw Req.fail("已绑定其他微信，请先解绑");
        bindThird(u, r);
        r.msg = "绑定成功";
        return Map.of();
    }

    private Object userThirdDelete(Req r) {
        Store.User u = st.user(r);
        if (!"1".equals(r.p("type"))) throw Req.fail("不支持的第三方类型");
        if (u.openid.isEmpty()) throw Req.fail("未绑定微信");
        u.openid = "";
        u.unionid = "";
        r.msg = "解绑成功";
        return Map.of();
    }

    // ------------------------------------------------------------------ messages
    // type "1": order notices (order_type "1", tap opens the order); "2": system notices; "" all.

    private Object messages(Req r) {
        Store.User u = st.user(r);
        String type = r.p("type");
        List<Object> list = new ArrayList<>();
        for (int i = st.messages.size() - 1; i >= 0; i--) {
            Store.Message m = st.messages.get(i);
            if (!m.userId.equals(u.id) || (!type.isEmpty() && !type.equals(m.type))) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", m.id);
            o.put("type", m.type);
            o.put("title", m.title);
            o.put("content", m.content);
            o.put("create_time", m.createTime);
            o.put("order_type", m.orderType);
            o.put("order_id", m.orderId);
            o.put("is_read", m.read ? "1" : "0");
            list.add(o);
        }
        return Store.page(list, r);
    }

    private Object messageUnreadNum(Req r) {
        Store.User u = st.user(r);
        int order = 0, system = 0;
        for (Store.Message m : st.messages) {
            if (!m.userId.equals(u.id) || m.read) continue;
            if ("1".equals(m.type)) order++;
            else system++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", order + system);
        m.put("order_num", order);
        m.put("system_num", system);
        return m;
    }

    private Object messageSetRead(Req r) {
        Store.User u = st.user(r);
        String type = r.p("type");
        for (Store.Message m : st.messages) {
            if (m.userId.equals(u.id) && (type.isEmpty() || type.equals(m.type))) m.read = true;
        }
        r.msg = "已读";
        return Map.of();
    }
}
