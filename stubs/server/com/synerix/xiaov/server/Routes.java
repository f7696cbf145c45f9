// Stand-in endpoints of the app's API (not the real service): one handler per path that HttpUtils calls,
// each reading the parameters HttpUtils sends and answering from and changing ApiServer's state.
package com.synerix.xiaov.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.synerix.xiaov.server.ApiServer.Handler;
import static com.synerix.xiaov.server.ApiServer.Refuse;
import static com.synerix.xiaov.server.ApiServer.Req;
import static com.synerix.xiaov.server.ApiServer.Route;
import static com.synerix.xiaov.server.ApiServer.Said;
import static com.synerix.xiaov.server.ApiServer.money;
import static com.synerix.xiaov.server.ApiServer.now;
import static com.synerix.xiaov.server.ApiServer.num;
import static com.synerix.xiaov.server.ApiServer.page;
import static com.synerix.xiaov.server.ApiServer.pick;
import static com.synerix.xiaov.server.ApiServer.str;

final class Routes {
    private static final int PER_PAGE = 10;
    private static final String[] PROFILE = {"uid", "mobile", "name", "headpic", "realname", "cardnum", "sex", "age",
            "credit", "balance", "gold", "level", "experience", "is_msg"};
    private final ApiServer s;
    private final SecureRandom random = new SecureRandom();

    Routes(ApiServer s) {
        this.s = s;
    }

    private void open(String path, Handler h) {
        s.routes.put(path, new Route(false, h));
    }

    private void user(String path, Handler h) {
        s.routes.put(path, new Route(true, h));
    }

    private static Refuse no(String message) {
        return new Refuse(message);
    }

    void install() {
        s.tick = this::expire;
        // ---- sign-up, log-in, codes ----
        open("api/member/invitationCode", q -> list(obj("value", setting("invite"))));
        open("api/member/user", this::sendCode);
        open("api/member/reg", this::reg);
        open("api/member/login", q -> {
            JsonObject u = registered(q.s("mobile"));
            if (!q.s("password").equals(str(u, "password"))) throw no("密码错误");
            return login(u);
        });
        open("api/member/loginCode", q -> {
            JsonObject u = registered(q.s("mobile"));
            checkCode(q.s("mobile"), "3", q.s("code"));
            return login(u);
        });
        open("api/member/forgetPass", q -> {
            JsonObject u = registered(q.s("mobile"));
            String pass = password(q.s("password"));
            checkCode(q.s("mobile"), "2", q.s("code"));
            u.addProperty("password", pass);
            return new Said("密码重置成功", null);
        });
        open("api/member/app_wechat_login", this::wechatLogin);
        open("api/member/wechat_bind", this::wechatBind);
        user("api/member/changeMobile", q -> {
            String phone = phone(q.s("mobile"));
            if (byPhone(phone) != null) throw no("该手机号已被使用");
            checkCode(phone, "", q.s("code"));
            q.user.addProperty("mobile", phone);
            return new Said("手机号修改成功", null);
        });
        user("api/member/changePass", q -> {
            if (!q.s("old_password").equals(str(q.user, "password"))) throw no("原密码错误");
            if (q.s("password").equals(q.s("old_password"))) throw no("新密码不能与原密码相同");
            q.user.addProperty("password", password(q.s("password")));
            return new Said("密码修改成功", null);
        });

        // ---- profile, real name, settings ----
        user("api/member/user_info", q -> pick(q.user, PROFILE));
        user("api/member/updateInfo", this::updateInfo);
        user("api/member/getToken", q -> {
            String bucket = "1".equals(q.s("type")) ? "xiaov-card" : "2".equals(q.s("type")) ? "xiaov-pic" : null;
            if (bucket == null) throw no("上传类型有误");
            return obj("token", UploadServer.token(s.secret, bucket, now() + 3600));
        });
        user("api/member/identify", q -> {
            if (q.s("cardimg").equals(q.s("backimg"))) throw no("请分别上传身份证正反面照片");
            JsonObject card = q.user.getAsJsonObject("idcard");
            if (card == null) throw no("未能识别身份证信息，请重新上传");
            q.user.addProperty("cardimg", q.s("cardimg"));
            q.user.addProperty("backimg", q.s("backimg"));
            return pick(card, "name", "sex", "birth", "num");
        });
        user("api/member/confrim", this::confirm);
        user("api/member/cardAuding", q -> {
            JsonObject r = pick(q.user, "realname", "cardnum", "lose");
            r.addProperty("status", num(q.user, "auth_status"));
            return r;
        });
        user("api/member/feedback", q -> {
            String content = q.s("content", "");
            if (content.isEmpty()) throw no("请输入反馈内容");
            if (content.length() > 500) throw no("反馈内容不能超过500字");
            s.add("feedback", obj("uid", num(q.user, "uid"), "content", content, "addtime", now()));
            return new Said("感谢您的反馈", null);
        });
        user("api/member/push", q -> {
            String v = q.s("is_msg");
            if (!v.equals("0") && !v.equals("1")) throw no("参数is_msg有误");
            q.user.addProperty("is_msg", Integer.parseInt(v));
            return new Said(v.equals("1") ? "已开启推送" : "已关闭推送", null);
        });
        user("api/member/contract", q -> q.user.getAsJsonObject("contract"));
        user("api/member/saveContract", this::saveContract);

        // ---- platform accounts ----
        user("api/account/repositories", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : s.t("platforms")) {
                JsonObject r = pick(p, "id", "name");
                r.addProperty("count", accounts(q.user, (int) num(p, "id")).size());
                r.addProperty("num", num(p, "max_accounts"));
                a.add(r);
            }
            return a;
        });
        user("api/account/accountList", q -> {
            JsonObject p = platform(q.i("typeid"));
            JsonArray a = new JsonArray();
            for (JsonObject acc : accounts(q.user, (int) num(p, "id"))) {
                JsonObject r = pick(acc, "id", "account", "apple", "pwd");
                r.addProperty("type", num(p, "id"));
                a.add(r);
            }
            return a;
        });
        user("api/account/otherAdd", q -> {
            JsonObject p = platform(q.i("typeid"));
            addAccount(q.user, p, q.s("account"), "", "");
            return new Said("添加成功", null);
        });
        user("api/account/weiboAdd", q -> {
            JsonObject p = platform(q.i("typeid"));
            String apple = q.s("apple"), pwd = q.s("pwd");
            for (JsonObject acc : accounts(q.user, (int) num(p, "id")))
                if (apple.equals(str(acc, "apple"))) {
                    acc.addProperty("pwd", pwd);
                    return new Said("修改成功", new JsonObject());
                }
            addAccount(q.user, p, apple, apple, pwd);
            return new Said("添加成功", new JsonObject());
        });
        user("api/account/delAccount", q -> {
            JsonObject acc = s.byId("accounts", q.i("id"), "账号不存在");
            if (num(acc, "uid") != num(q.user, "uid")) throw no("账号不存在");
            for (JsonObject o : s.all("orders", o -> num(o, "uid") == num(q.user, "uid") && num(o, "status") <= 2))
                for (JsonElement r : o.getAsJsonArray("results"))
                    if (num(r.getAsJsonObject(), "account_id") == num(acc, "id")) throw no("该账号有进行中的任务，不能删除");
            s.t("accounts").remove(acc);
            return new Said("删除成功", null);
        });

        // ---- task hall ----
        open("api/task/banner", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject b : s.t("banners")) a.add(pick(b, "id", "thumb"));
            return a;
        });
        open("api/task/platform", q -> {
            JsonArray a = new JsonArray();
            a.add(obj("id", 0, "name", "全部"));
            for (JsonObject p : s.t("platforms")) a.add(pick(p, "id", "name", "icon"));
            return a;
        });
        open("api/task/operation", this::taskList);
        open("api/task/taskDetail", q -> {
            JsonObject t = task(q.i("id"));
            JsonObject r = pick(t, "id", "name", "price", "category", "limits", "copywirt", "task_link", "video_link", "remarks");
            r.addProperty("surplus", left(t));
            return r;
        });
        user("api/order/orderNum", q -> obj("num", takeable(q.user, task(q.i("id")))));
        user("api/order/implement", this::take);

        // ---- my tasks ----
        user("api/order/getOrder", this::orders);
        user("api/order/orderDetail", q -> {
            JsonObject o = order(q.user, q.i("oid")), t = task((int) num(o, "tid"));
            JsonObject r = pick(t, "name", "price", "category", "limits", "copywirt", "task_link", "video_link", "remarks", "wirt");
            r.addProperty("oid", num(o, "id"));
            r.addProperty("id", num(t, "id"));
            r.addProperty("ostatus", num(o, "status"));
            r.addProperty("surplus", left(t));
            r.addProperty("service_time", now());
            r.addProperty("implement_time", num(o, "implement_time"));
            return r;
        });
        user("api/order/orderInfo", q -> {
            JsonObject o = order(q.user, q.i("oid")), t = task((int) num(o, "tid"));
            JsonObject r = pick(t, "pic", "url", "writ");
            r.addProperty("oid", num(o, "id"));
            r.addProperty("num", num(o, "snumber"));
            r.addProperty("service_time", now());
            JsonArray a = new JsonArray();
            for (JsonObject acc : accounts(q.user, (int) num(t, "cate"))) {
                JsonObject row = pick(acc, "id", "account");
                row.add("pic", t.get("pic"));
                row.add("url", t.get("url"));
                row.add("writ", t.get("writ"));
                a.add(row);
            }
            r.add("accountList", a);
            return r;
        });
        user("api/order/cancel", q -> {
            JsonObject o = order(q.user, q.i("oid")), t = task((int) num(o, "tid"));
            if (num(o, "status") != 1) throw no("该任务已提交或已结束，不能取消");
            t.addProperty("amount", num(t, "amount") - num(o, "snumber"));
            o.addProperty("status", 3);
            message(q.user, 1, 0, 0, "您已放弃任务「" + str(t, "name") + "」");
            return new Said("已放弃任务", null);
        });
        user("api/order/commit", this::commit);
        user("api/order/orderOperate", q -> {
            JsonObject o = order(q.user, q.i("oid"));
            JsonArray a = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("results")) {
                JsonObject r = pick(e.getAsJsonObject(), "account", "result_url", "result_writ", "result_pic", "lose");
                r.addProperty("status", num(o, "status"));
                a.add(r);
            }
            return a;
        });

        // ---- messages ----
        user("api/message/notice", q -> {
            JsonObject r = new JsonObject();
            for (int type = 1; type <= 2; type++) {
                List<JsonObject> l = messages(q.user, type);
                if (l.isEmpty()) continue;
                int unread = 0;
                for (JsonObject m : l) if (num(m, "is_read") == 0) unread++;
                r.add(type == 1 ? "order" : "system", obj("reason", str(l.get(0), "reason"), "counts", unread));
            }
            return r;
        });
        user("api/message/messageList", q -> {
            List<JsonObject> l = messages(q.user, q.i("type")), out = new ArrayList<>();
            int p = q.i("page", 1);
            for (JsonObject m : l) out.add(pick(m, "id", "oid", "is_read", "addtime", "reason", "status", "type", "to_user_id"));
            JsonObject r = page(out, p, PER_PAGE);
            for (int i = (p - 1) * PER_PAGE; i >= 0 && i < l.size() && i < p * PER_PAGE; i++) l.get(i).addProperty("is_read", 1);
            return r;
        });

        // ---- money ----
        user("api/order/cash_incomes", this::incomes);
        user("api/member/getBalances", q -> {
            JsonObject bill = pending(q.user);
            JsonObject r = obj("balance", money(num(q.user, "balance") + (bill == null ? 0 : num(bill, "reflect"))));
            if (bill != null) r.add("bill", obj("id", num(bill, "id"), "reflect", amount(num(bill, "reflect"))));
            return r;
        });
        user("api/member/getReflects", q -> {
            int state = q.i("status", 0);
            JsonArray a = new JsonArray();
            List<JsonObject> l = s.all("withdrawals", w -> num(w, "uid") == num(q.user, "uid") && (state == 0 || num(w, "state") == state));
            l.sort(Comparator.comparingDouble(w -> -num(w, "addtime")));
            for (JsonObject w : l) a.add(obj("id", num(w, "id"), "state", num(w, "state"), "addtime", num(w, "addtime"), "reflect", amount(num(w, "reflect"))));
            return obj("data", a);
        });
        user("api/member/reflect", q -> {
            if (bank(q.user) == null) throw no("请先绑定银行卡");
            if (pending(q.user) != null) throw no("您已有一笔提现申请在处理中");
            double v = reflect(q, num(q.user, "balance"));
            q.user.addProperty("balance", money(num(q.user, "balance") - v));
            s.add("withdrawals", obj("uid", num(q.user, "uid"), "reflect", v, "state", 1, "addtime", now()));
            return new Said("提现申请已提交", null);
        });
        user("api/member/reflectModify", q -> {
            JsonObject w = s.byId("withdrawals", q.i("id"), "提现申请不存在");
            if (num(w, "uid") != num(q.user, "uid") || num(w, "state") != 1) throw no("该提现申请已在处理，不能修改");
            double old = num(w, "reflect"), v = reflect(q, num(q.user, "balance") + old);
            q.user.addProperty("balance", money(num(q.user, "balance") + old - v));
            w.addProperty("reflect", v);
            return new Said("提现申请已修改", null);
        });
        user("api/member/bankList", q -> {
            JsonArray a = new JsonArray();
            JsonObject b = bank(q.user);
            if (b != null) a.add(pick(b, "bankname", "cardnum"));
            return a;
        });
        user("api/member/bankCardCode", q -> {
            sendTo(str(q.user, "mobile"), "bank");
            return new Said("验证码已发送", null);
        });
        user("api/member/verifyBank", q -> obj("bankName", str(bin(q.s("cardnum")), "bankName")));
        user("api/member/addBank", q -> {
            String card = q.s("cardnum");
            JsonObject bin = bin(card);
            checkCode(str(q.user, "mobile"), "bank", q.s("code"));
            JsonObject old = bank(q.user);
            if (old != null) s.t("banks").remove(old);
            s.t("banks").add(obj("uid", num(q.user, "uid"), "bankname", str(bin, "bankName"), "cardnum", card));
            return new Said(old == null ? "银行卡添加成功" : "银行卡更换成功", null);
        });

        // ---- rewards, assessment ----
        user("api/member/getReward", this::rewards);
        user("api/access/getMonthAccess", this::assessment);
        user("api/exam/checkexam", q -> pick(s.t("exams").get(0), "id", "name", "rule"));
        user("api/exam/actionexam", q -> {
            JsonObject e = s.byId("exams", q.i("id"), "考试不存在");
            JsonObject rec = s.add("exam_records", obj("uid", num(q.user, "uid"), "eid", num(e, "id"), "addtime", now()));
            JsonArray qs = new JsonArray();
            for (JsonElement x : e.getAsJsonArray("questions")) qs.add(pick(x.getAsJsonObject(), "id", "title", "type", "option"));
            return obj("ulid", num(rec, "id"), "question", qs);
        });
        user("api/exam/subexam", this::submitExam);
        user("api/exam/getExamByUlId", q -> {
            JsonObject rec = examRecord(q);
            if (!rec.has("score")) throw no("试卷尚未提交");
            return pick(rec, "score", "right", "total", "pass");
        });
        user("api/access/getAccessRecord", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject h : s.all("assess_history", h -> num(h, "uid") == num(q.user, "uid")))
                a.add(pick(h, "date", "status", "grade"));
            return a;
        });
    }

    // ---- codes and log-in ----

    private Object sendCode(Req q) {
        String phone = phone(q.s("mobile")), type = q.s("type", "");
        if (!type.matches("[1235]?")) throw no("验证码类型有误");
        JsonObject owner = byPhone(phone);
        if (type.equals("1") && owner != null) throw no("该手机号已注册");
        if ((type.equals("2") || type.equals("3")) && owner == null) throw no("该手机号未注册");
        if (type.isEmpty() && q.user == null) throw new Refuse(ApiServer.NO_LOGIN, "登录已失效，请重新登录", null);
        if (type.isEmpty() && owner != null) throw no("该手机号已被使用");
        sendTo(phone, type);
        return new Said("验证码已发送", null);
    }

    private void sendTo(String phone, String purpose) {
        String[] old = s.codes.get(phone);
        if (old != null && now() - Long.parseLong(old[2]) < num(settings(), "code_gap"))
            throw new Refuse(1, "验证码发送过于频繁，请稍后再试", null);
        String code = String.format("%06d", random.nextInt(1000000));
        s.codes.put(phone, new String[]{code, purpose, String.valueOf(now()), ""});
        System.out.println("[API stand-in] SMS code for " + phone + " (" + (purpose.isEmpty() ? "change" : purpose) + "): " + code);
    }

    private void checkCode(String phone, String purpose, String code) {
        String[] c = s.codes.get(phone);
        if (c == null || !c[1].equals(purpose)) throw no("请先获取验证码");
        if (!c[3].isEmpty()) throw no("验证码已失效，请重新获取");
        if (now() - Long.parseLong(c[2]) > num(settings(), "code_ttl")) throw no("验证码已过期，请重新获取");
        if (!c[0].equals(code)) throw no("验证码错误");
        c[3] = "used";
    }

    private Object reg(Req q) {
        String phone = phone(q.s("mobile"));
        if (byPhone(phone) != null) throw no("该手机号已注册");
        String pass = password(q.s("password"));
        if ("1".equals(setting("invite")) && s.one("invitations", i -> str(i, "code").equals(q.p.get("activation"))) == null)
            throw no("邀请码无效");
        checkCode(phone, "1", q.s("code"));
        newUser(phone, pass);
        return new Said("注册成功", null);
    }

    private JsonObject newUser(String phone, String pass) {
        int uid = 0;
        for (JsonObject u : s.t("users")) uid = Math.max(uid, (int) num(u, "uid"));
        JsonObject u = obj("uid", uid + 1, "mobile", phone, "password", pass, "name", "用户" + phone.substring(7),
                "headpic", "", "realname", "", "cardnum", "", "sex", "", "age", "", "credit", 60, "balance", 0, "gold", 0,
                "level", 1, "experience", 0, "is_msg", 1, "auth_status", 0, "lose", "", "openid", "");
        u.add("contract", obj("name", "", "card", "", "phone", "", "address", ""));
        s.t("users").add(u);
        return u;
    }

    private JsonObject login(JsonObject u) {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder("tk");
        for (byte x : b) t.append(String.format("%02x", x));
        u.addProperty("token", t.toString());
        return pick(u, "uid", "token");
    }

    private Object wechatLogin(Req q) {
        String code = q.s("code");
        JsonObject wx = s.one("wechat", w -> code.equals(str(w, "code")));
        if (wx == null) throw no("微信授权失败，请重试");
        JsonObject u = s.one("users", x -> str(wx, "openid").equals(str(x, "openid")));
        JsonObject data = pick(wx, "openid", "access_token", "refresh_token");
        if (u == null) throw new Refuse(ApiServer.BIND, "请绑定手机号", data);
        JsonObject r = login(u);
        for (String f : data.keySet()) r.add(f, data.get(f));
        return r;
    }

    private Object wechatBind(Req q) {
        String openid = q.s("openid");
        JsonObject wx = s.one("wechat", w -> openid.equals(str(w, "openid")) && q.s("access_token").equals(str(w, "access_token")));
        if (wx == null) throw no("微信授权已失效，请重新登录");
        String phone = phone(q.s("mobile"));
        JsonObject u = byPhone(phone);
        if (u != null && !str(u, "openid").isEmpty() && !openid.equals(str(u, "openid"))) throw no("该手机号已绑定其他微信");
        checkCode(phone, "5", q.s("code"));
        if (u == null) u = newUser(phone, "");
        u.addProperty("openid", openid);
        return login(u);
    }

    // ---- profile ----

    /** Sets the profile fields sent (sex "1" 男 / "2" 女, age, headpic, realname, name); an empty one stays as it was. */
    private Object updateInfo(Req q) {
        for (String f : new String[]{"sex", "age", "headpic", "realname", "name"}) {
            String v = q.p.get(f) == null ? "" : q.p.get(f).trim();
            if (v.isEmpty()) continue;
            if (f.equals("sex")) v = v.equals("1") || v.equals("男") ? "男" : v.equals("2") || v.equals("女") ? "女" : null;
            if (v == null) throw no("请选择正确的性别");
            if (f.equals("age") && (!v.matches("\\d{1,3}") || Integer.parseInt(v) < 1 || Integer.parseInt(v) > 120)) throw no("请输入正确的年龄");
            if (f.equals("headpic") && !v.matches("https?://.+")) throw no("头像地址有误");
            if (f.equals("realname") && num(q.user, "auth_status") == 2 && !v.equals(str(q.user, "realname"))) throw no("已通过实名认证，姓名不能修改");
            if ((f.equals("realname") || f.equals("name")) && v.length() > 16) throw no("姓名不能超过16个字");
            q.user.addProperty(f, v);
        }
        return new Said("修改成功", null);
    }

    private Object confirm(Req q) {
        if (num(q.user, "auth_status") == 2) throw no("您已通过实名认证");
        String name = q.s("realname"), card = q.s("cardnum").toUpperCase();
        if (!card.matches("\\d{17}[\\dX]")) throw no("身份证号码格式不正确");
        q.s("cardimg");
        q.s("backimg");
        JsonObject id = q.user.getAsJsonObject("idcard");
        q.user.addProperty("realname", name);
        q.user.addProperty("cardnum", card);
        if (id == null || !name.equals(str(id, "name")) || !card.equals(str(id, "num"))) {
            q.user.addProperty("auth_status", 3);
            q.user.addProperty("lose", "姓名或身份证号码与证件照片不一致");
            throw no("姓名或身份证号码与证件照片不一致");
        }
        q.user.addProperty("auth_status", 2);
        q.user.addProperty("lose", "");
        return new Said("实名认证成功", new JsonObject());
    }

    private Object saveContract(Req q) {
        String name = q.s("name"), card = q.s("card").toUpperCase(), phone = phone(q.s("phone")), address = q.s("address");
        if (!card.matches("\\d{17}[\\dX]")) throw no("身份证号码格式不正确");
        q.user.add("contract", obj("name", name, "card", card, "phone", phone, "address", address));
        return new Said("保存成功", null);
    }

    // ---- accounts ----

    private List<JsonObject> accounts(JsonObject u, int typeid) {
        return s.all("accounts", a -> num(a, "uid") == num(u, "uid") && num(a, "typeid") == typeid);
    }

    private void addAccount(JsonObject u, JsonObject p, String account, String apple, String pwd) {
        List<JsonObject> mine = accounts(u, (int) num(p, "id"));
        if (mine.size() >= num(p, "max_accounts")) throw no("该平台账号数量已达上限");
        for (JsonObject a : mine) if (account.equals(str(a, "account"))) throw no("该账号已添加");
        s.add("accounts", obj("uid", num(u, "uid"), "typeid", num(p, "id"), "account", account, "apple", apple, "pwd", pwd));
    }

    private JsonObject platform(int id) {
        return s.byId("platforms", id, "平台不存在");
    }

    // ---- tasks and orders ----

    private JsonObject task(int id) {
        return s.byId("tasks", id, "任务不存在");
    }

    private static int left(JsonObject t) {
        return (int) (num(t, "number") - num(t, "amount"));
    }

    private static boolean active(JsonObject t) {
        return num(t, "addtime") <= now() && now() < num(t, "active_time");
    }

    /** Orders in progress past their deadline drop out (流单) and free their places. */
    private void expire() {
        for (JsonObject o : s.all("orders", o -> num(o, "status") == 1 && num(o, "implement_time") <= now())) {
            JsonObject t = task((int) num(o, "tid"));
            o.addProperty("status", 3);
            t.addProperty("amount", num(t, "amount") - num(o, "snumber"));
            JsonObject u = s.one("users", x -> num(x, "uid") == num(o, "uid"));
            if (u != null) message(u, 1, (int) num(o, "id"), 3, "任务「" + str(t, "name") + "」超时未提交，已流单");
        }
    }

    private Object taskList(Req q) {
        int sort = q.i("sort", 1), cate = q.i("cate", 0);
        List<JsonObject> l = s.all("tasks", t -> active(t) && left(t) > 0 && (cate == 0 || num(t, "cate") == cate));
        l.sort(sort == 2 ? Comparator.comparingDouble(t -> -Double.parseDouble(str(t, "price")))
                : sort == 3 ? Comparator.comparingDouble(t -> -num(t, "addtime")) : Comparator.comparingDouble(t -> num(t, "id")));
        JsonArray a = new JsonArray();
        for (JsonObject t : l) {
            JsonObject r = pick(t, "id", "name", "category", "price", "number", "amount", "addtime", "active_time");
            r.addProperty("type", str(platform((int) num(t, "cate")), "icon"));
            JsonObject mine = q.user == null ? null : s.one("orders", o -> num(o, "tid") == num(t, "id") && num(o, "uid") == num(q.user, "uid") && num(o, "status") == 1);
            r.addProperty("oid", mine == null ? 0 : num(mine, "id"));
            a.add(r);
        }
        return obj("data", a);
    }

    /** How many places this user may still take: refuses when none. */
    private int takeable(JsonObject u, JsonObject t) {
        if (!active(t)) throw no("任务已下架");
        if (left(t) <= 0) throw no("任务名额已满");
        int accounts = accounts(u, (int) num(t, "cate")).size();
        if (accounts == 0) throw no("请先添加" + str(platform((int) num(t, "cate")), "name") + "账号");
        int taken = 0;
        for (JsonObject o : s.all("orders", o -> num(o, "uid") == num(u, "uid") && num(o, "tid") == num(t, "id") && num(o, "status") == 1))
            taken += (int) num(o, "snumber");
        int n = Math.min(Math.min((int) num(t, "limits") - taken, left(t)), accounts - taken);
        if (n <= 0) throw no("已达到该任务的接取上限");
        return n;
    }

    private Object take(Req q) {
        JsonObject t = task(q.i("id"));
        int n = q.i("num");
        if (n <= 0) throw no("请选择接取数量");
        if (n > left(t)) throw no("任务名额不足");
        if (n > takeable(q.user, t)) throw no("已达到该任务的接取上限");
        t.addProperty("amount", num(t, "amount") + n);
        JsonObject o = s.add("orders", obj("uid", num(q.user, "uid"), "tid", num(t, "id"), "snumber", n, "status", 1,
                "addtime", now(), "implement_time", now() + (long) num(t, "duration")));
        o.add("results", new JsonArray());
        message(q.user, 1, (int) num(o, "id"), 1, "您已接取任务「" + str(t, "name") + "」，请在规定时间内提交");
        return new Said("接取成功", obj("oid", num(o, "id")));
    }

    private JsonObject order(JsonObject u, int oid) {
        JsonObject o = s.one("orders", x -> num(x, "id") == oid && num(x, "uid") == num(u, "uid"));
        if (o == null) throw no("订单不存在");
        return o;
    }

    private Object orders(Req q) {
        int cate = q.i("cate");
        List<JsonObject> l = s.all("orders", o -> num(o, "uid") == num(q.user, "uid")
                && (cate == 1 ? num(o, "status") == 1 : cate == 2 ? num(o, "status") == 2 : num(o, "status") >= 3));
        l.sort(Comparator.comparingDouble(o -> -num(o, "addtime")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : l) {
            JsonObject t = task((int) num(o, "tid"));
            JsonObject r = obj("id", num(t, "id"), "oid", num(o, "id"), "status", num(o, "status"), "price", str(t, "price"),
                    "snumber", num(o, "snumber"), "implement_time", num(o, "implement_time"));
            r.add("details", obj("type", str(platform((int) num(t, "cate")), "icon"), "name", str(t, "name")));
            rows.add(r);
        }
        JsonObject r = page(rows, q.i("page", 1), PER_PAGE);
        r.addProperty("service_time", now());
        return r;
    }

    private Object commit(Req q) {
        JsonObject o = order(q.user, q.i("oid")), t = task((int) num(o, "tid"));
        if (num(o, "status") == 3) throw no("任务已超时，不能提交");
        if (num(o, "status") != 1) throw no("该任务已提交");
        JsonArray in;
        try {
            in = JsonParser.parseString(q.s("data")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw no("提交内容有误");
        }
        if (in.size() == 0) throw no("请填写任务反馈");
        if (in.size() > num(o, "snumber")) throw no("提交的账号数量超过接取数量");
        JsonArray results = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (JsonElement e : in) {
            JsonObject c = e.getAsJsonObject();
            int aid = (int) num(c, "account_id");
            JsonObject acc = s.one("accounts", a -> num(a, "id") == aid && num(a, "uid") == num(q.user, "uid") && num(a, "typeid") == num(t, "cate"));
            if (acc == null) throw no("请选择任务账号");
            if (!seen.add(aid)) throw no("同一账号不能重复提交");
            JsonArray pics = new JsonArray();
            String pic = str(c, "result_pic");
            if (pic != null) for (String p : pic.split(",")) if (!p.trim().isEmpty()) pics.add(p.trim().replaceAll("^/+", ""));
            if (num(t, "pic") == 1 && pics.size() == 0) throw no("请上传任务截图");
            if (num(t, "url") == 1 && empty(str(c, "result_url"))) throw no("请填写任务链接");
            if (num(t, "writ") == 1 && empty(str(c, "result_writ"))) throw no("请填写回执文案");
            JsonObject r = obj("account_id", aid, "account", str(acc, "account"), "result_url", str(c, "result_url"),
                    "result_writ", str(c, "result_writ"), "lose", "");
            r.add("result_pic", pics);
            results.add(r);
        }
        o.add("results", results);
        o.addProperty("status", 2);
        o.addProperty("committime", now());
        message(q.user, 1, (int) num(o, "id"), 2, "您的任务「" + str(t, "name") + "」已提交，等待审核");
        return new Said("提交成功", null);
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    // ---- messages ----

    private List<JsonObject> messages(JsonObject u, int type) {
        List<JsonObject> l = s.all("messages", m -> num(m, "uid") == num(u, "uid") && num(m, "type") == type);
        l.sort(Comparator.comparingDouble(m -> -num(m, "addtime") - num(m, "id") / 1e6));
        for (JsonObject m : l) m.addProperty("to_user_id", num(u, "uid"));
        return l;
    }

    private void message(JsonObject u, int type, int oid, int status, String reason) {
        s.add("messages", obj("uid", num(u, "uid"), "type", type, "oid", oid, "status", status, "reason", reason, "is_read", 0, "addtime", now()));
    }

    // ---- money ----

    private Object incomes(Req q) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
        f.setLenient(false);
        long from, to;
        try {
            from = f.parse(q.s("start_time")).getTime() / 1000;
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(q.s("end_time")));
            c.add(Calendar.DAY_OF_MONTH, 1);
            to = c.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            throw no("日期格式有误");
        }
        if (from >= to) throw no("开始时间不能晚于结束时间");
        int cate = q.i("id", 0);
        List<JsonObject> l = s.all("incomes", i -> num(i, "uid") == num(q.user, "uid") && (cate == 0 || num(i, "cate") == cate)
                && num(i, "update_time") >= from && num(i, "update_time") < to);
        l.sort(Comparator.comparingDouble(i -> -num(i, "update_time")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : l) rows.add(pick(i, "name", "update_time", "total"));
        return page(rows, q.i("page", 1), PER_PAGE);
    }

    private JsonObject pending(JsonObject u) {
        return s.one("withdrawals", w -> num(w, "uid") == num(u, "uid") && num(w, "state") == 1);
    }

    private JsonObject bank(JsonObject u) {
        return s.one("banks", b -> num(b, "uid") == num(u, "uid"));
    }

    private JsonObject bin(String card) {
        if (!card.matches("\\d{16,19}")) throw no("银行卡号格式不正确");
        JsonObject b = s.one("bank_bins", x -> card.startsWith(str(x, "prefix")));
        if (b == null) throw no("暂不支持该银行的银行卡");
        return b;
    }

    /** The amount asked for, checked against what may be withdrawn. */
    private double reflect(Req q, double available) {
        String v = q.s("reflect", "");
        if (v.isEmpty()) throw no("请输入提现金额");
        double d;
        try {
            d = Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw no("请输入正确的提现金额");
        }
        if (d <= 0 || money(d) != d) throw no("请输入正确的提现金额");
        if (d < num(settings(), "min_reflect")) throw no("提现金额不能少于" + amount(num(settings(), "min_reflect")) + "元");
        if (d > available) throw no("提现金额超过可提现余额");
        return d;
    }

    private static String amount(double v) {
        return String.format("%.2f", v);
    }

    // ---- rewards, assessment ----

    /** The user's submitted or successful orders since the given time, of keep (养号) tasks or not. */
    private int done(JsonObject u, long since, boolean keep) {
        int n = 0;
        for (JsonObject o : s.all("orders", o -> num(o, "uid") == num(u, "uid") && (num(o, "status") == 2 || num(o, "status") == 5)
                && num(o, "addtime") >= since))
            if ((num(task((int) num(o, "tid")), "keep") == 1) == keep) n += (int) num(o, "snumber");
        return n;
    }

    private static long startOf(int field) {
        Calendar c = Calendar.getInstance();
        if (field == Calendar.MONTH) c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private Object rewards(Req q) {
        JsonObject r = new JsonObject();
        for (JsonObject rule : s.t("rewards")) {
            String kind = str(rule, "kind");
            int done = done(q.user, startOf(kind.endsWith("Day") ? Calendar.DAY_OF_MONTH : Calendar.MONTH), kind.startsWith("keep"));
            JsonObject b = pick(rule, "number", "experience", "gold");
            b.addProperty("num", done);
            b.addProperty("status", done >= num(rule, "number") ? 1 : 0);
            r.add(kind, b);
        }
        return r;
    }

    private Object assessment(Req q) {
        JsonObject a = s.t("assessment").get(0);
        long month = startOf(Calendar.MONTH);
        Set<Long> days = new HashSet<>();
        int tasks = 0;
        for (JsonObject o : s.all("orders", o -> num(o, "uid") == num(q.user, "uid") && (num(o, "status") == 2 || num(o, "status") == 5)
                && num(o, "addtime") >= month)) {
            days.add(((long) num(o, "addtime") - month) / 86400);
            tasks += (int) num(o, "snumber");
        }
        JsonArray grade = new JsonArray();
        int stage = 0;
        for (JsonElement e : a.getAsJsonArray("grades")) {
            JsonObject g = e.getAsJsonObject();
            if (tasks >= num(g, "tasks")) stage = (int) num(g, "num");
            grade.add(obj("num", num(g, "num"), "grade", num(g, "tasks")));
        }
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        JsonObject r = obj("task_day_num", days.size(), "task_stage", stage, "notask", today - days.size(),
                "nostage", num(a, "stag_num") - stage);
        r.add("standard", obj("day_num", num(a, "day_num"), "stag_num", num(a, "stag_num"), "unfinished", Math.max(0, num(a, "day_num") - days.size())));
        r.add("grade", grade);
        return r;
    }

    private JsonObject examRecord(Req q) {
        JsonObject rec = s.byId("exam_records", q.i("ulid"), "答题记录不存在");
        if (num(rec, "uid") != num(q.user, "uid")) throw no("答题记录不存在");
        return rec;
    }

    private Object submitExam(Req q) {
        JsonObject rec = examRecord(q);
        if (rec.has("score")) throw no("试卷已提交，请勿重复提交");
        JsonObject e = s.byId("exams", (int) num(rec, "eid"), "考试不存在");
        JsonArray in;
        try {
            in = JsonParser.parseString(q.s("answer")).getAsJsonArray();
        } catch (RuntimeException x) {
            throw no("答案格式有误");
        }
        int right = 0, total = e.getAsJsonArray("questions").size();
        for (JsonElement x : e.getAsJsonArray("questions")) {
            JsonObject qu = x.getAsJsonObject();
            String given = null;
            for (JsonElement a : in)
                if (num(a.getAsJsonObject(), "id") == num(qu, "id")) given = str(a.getAsJsonObject(), "answer");
            if (empty(given)) throw no("还有题目未作答");
            if (keys(given).equals(keys(str(qu, "answer")))) right++;
        }
        int score = total == 0 ? 0 : right * 100 / total;
        rec.addProperty("right", right);
        rec.addProperty("total", total);
        rec.addProperty("score", score);
        rec.addProperty("pass", score >= num(e, "pass") ? 1 : 0);
        return new Said(score >= num(e, "pass") ? "恭喜您通过考试" : "很遗憾，未通过考试", null);
    }

    private static Set<String> keys(String answer) {
        Set<String> k = new java.util.TreeSet<>();
        for (String a : answer.split(",")) if (!a.trim().isEmpty()) k.add(a.trim().toUpperCase());
        return k;
    }

    // ---- small helpers ----

    private JsonObject settings() {
        return s.t("settings").get(0);
    }

    private String setting(String name) {
        return str(settings(), name);
    }

    private JsonObject byPhone(String phone) {
        return s.one("users", u -> phone.equals(str(u, "mobile")));
    }

    private JsonObject registered(String phone) {
        JsonObject u = byPhone(phone(phone));
        if (u == null) throw no("该手机号未注册");
        return u;
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw no("请输入正确的手机号");
        return phone;
    }

    private static String password(String pass) {
        if (pass.length() < 6 || pass.length() > 16) throw no("密码长度为6-16位");
        return pass;
    }

    /** An object from name, value pairs (numbers, strings, booleans or JSON). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
