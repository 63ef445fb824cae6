// Test stand-in for the app's backend: login, SMS codes, register, version, personal centre, messages, rewards.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.State.s;
import static stubserver.StubServer.answer;
import static stubserver.StubServer.notLoggedIn;
import static stubserver.StubServer.ok;

/** Paths under SERVER_LOGIN / SERVER_PERSONAL / SERVER_PUSH / SERVER_LOCATION (all "<base>/DbCenter"). */
final class AccountApi {
    private static final String B = "/DbCenter";
    private final State st;

    AccountApi(State st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Api> r) {
        r.put(B + "/user/login", this::login);
        r.put(B + "/user/requestCode", q -> issueCode(q, false));
        r.put(B + "/user/forgetCode", q -> issueCode(q, true));
        r.put(B + "/personalCenter/requestCode", this::bindCode);
        r.put(B + "/user/checkCode", this::checkCode);
        r.put(B + "/user/registerUser", this::registerUser);
        r.put(B + "/user/updatePassword", this::updatePassword);
        r.put(B + "/sys/checkVersion", this::checkVersion);
        r.put(B + "/personalCenter/updateMobileInfo", this::bindPush);
        r.put(B + "/personalCenter/updateLocation", this::location);
        r.put(B + "/user/getUserAuditStatus", this::auditStatus);
        r.put(B + "/personalCenter/personalInfo", this::personalInfo);
        r.put(B + "/personalCenter/updatePersonalInfo", this::updatePersonalInfo);
        r.put(B + "/personalCenter/updatePersionalitySignature", this::signature);
        r.put(B + "/personalCenter/feedBack", this::feedback);
        r.put(B + "/personalCenter/accountInfo", this::accountInfo);
        r.put(B + "/personalCenter/updateAccountInfo", this::updateAccountInfo);
        r.put(B + "/personalCenter/writeOffAccount", this::writeOff);
        r.put(B + "/reward/getMyRewardList", this::rewards);
        r.put(B + "/reward/getMyCashWithdrawalList", this::withdrawals);
        r.put(B + "/personalCenter/msgList", this::messages);
        r.put(B + "/subscribe/getSubCustSerivceInfoList", this::afterSales);
        r.put(B + "/subscribe/finishCustSerivce", this::finishAfterSale);
    }

    // ---- account ---------------------------------------------------------------------------

    private Object login(Req q) {
        JsonObject u = st.userByAccount(q.p("account"));
        if (u == null || !s(u, "userPwd").equalsIgnoreCase(q.p("userPwd"))) {
            return answer("100", "用户名或密码错误");
        }
        String old = st.tokenOf(s(u, "id"));
        if (old != null) st.tokens.remove(old); // the other device is now logged out ("10000")
        String token = st.newToken();
        st.tokens.put(token, s(u, "id"));
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "account", "nickName", "userName", "userPwd", "tel", "pEmail", "cEmail",
                "status", "ticket", "auditDesc", "privateVal", "privateNum", "accType"}) {
            d.addProperty(k, s(u, k));
        }
        d.addProperty("token", token);
        JsonArray projects = new JsonArray();
        for (String pid : st.projectsOf(u)) {
            JsonObject node = st.areaNode(pid);
            JsonObject p = new JsonObject();
            p.addProperty("id", pid);
            p.addProperty("projectCode", s(node, "buildCode"));
            p.addProperty("projectName", s(node, "buildName"));
            p.addProperty("subjectId", s(node, "subjectId"));
            projects.add(p);
        }
        d.add("projectList", projects);
        d.add("custList", custList(u));
        return ok(d);
    }

    private JsonArray custList(JsonObject u) {
        JsonArray out = new JsonArray();
        JsonArray auths = u.getAsJsonArray("auths");
        if (auths != null) for (JsonElement e : auths) {
            JsonObject c = new JsonObject();
            c.addProperty("custIdentity", s(e.getAsJsonObject(), "custIdentity"));
            c.addProperty("auditStatus", s(e.getAsJsonObject(), "auditStatus"));
            out.add(c);
        }
        return out;
    }

    /** Register ("101" when the account exists) or forgotten password ("105" when it does not). */
    private Object issueCode(Req q, boolean forget) {
        String acc = q.p("passStatus");
        if (acc.isEmpty()) return answer("001", "请输入手机号");
        boolean exists = st.userByAccount(acc) != null;
        if (!forget && exists) return answer("101", "该账号已注册");
        if (forget && !exists) return answer("105", "该账号不存在");
        sendCode(acc);
        return ok();
    }

    /** Binding a new phone or mail: "101" when another account already uses it. */
    private Object bindCode(Req q) {
        String acc = q.p("passStatus");
        if (acc.isEmpty()) return answer("001", "请输入手机号或邮箱");
        if (st.userByAccount(acc) != null) return answer("101", "该账号已被绑定");
        sendCode(acc);
        return ok();
    }

    private void sendCode(String acc) {
        st.sms.put(acc, new State.Sms(st.newSmsCode(), System.currentTimeMillis() + State.SMS_VALID_MS));
    }

    private Object checkCode(Req q) {
        State.Sms sms = st.sms.get(q.p("passStatus"));
        if (sms == null || !sms.code.equals(q.p("num"))) return answer("112", "验证码错误");
        if (System.currentTimeMillis() > sms.expiresAt) return answer("113", "验证码已过期");
        sms.verified = true;
        return ok();
    }

    /** True when the account's SMS code was checked and has not expired. Consumes it. */
    private boolean takeVerified(String acc) {
        State.Sms sms = st.sms.get(acc);
        if (sms == null || !sms.verified || System.currentTimeMillis() > sms.expiresAt) return false;
        st.sms.remove(acc);
        return true;
    }

    private Object registerUser(Req q) {
        boolean byMail = "2".equals(q.p("registerType"));
        String acc = byMail ? q.p("email") : q.p("tel");
        if (acc.isEmpty() || q.p("userPwd").isEmpty()) return answer("001", "参数不完整");
        if (st.userByAccount(acc) != null) return answer("101", "该账号已注册");
        if (!takeVerified(acc)) return answer("112", "验证码错误");
        JsonObject u = new JsonObject();
        String id = st.nextId("u");
        u.addProperty("id", id);
        u.addProperty("account", acc);
        u.addProperty("tel", byMail ? "" : acc);
        u.addProperty("pEmail", byMail ? acc : "");
        u.addProperty("cEmail", "");
        u.addProperty("userPwd", State.md5(q.p("userPwd")));
        for (String k : new String[]{"userName", "nickName", "individualName", "gender", "ticket", "auditDesc",
                "headPhoto", "headPhotoURL", "imgId", "regId", "docCode", "personalitySignature"}) {
            u.addProperty(k, "");
        }
        u.addProperty("status", "0");
        u.addProperty("accType", "indivi");
        u.addProperty("privateVal", State.md5(id + acc).substring(0, 16));
        u.addProperty("privateNum", id.substring(1));
        u.addProperty("score", "0");
        JsonArray projects = new JsonArray();
        for (String pid : q.p("project").split(",")) {
            if (!pid.trim().isEmpty() && st.areaNode(pid.trim()) != null) projects.add(pid.trim());
        }
        u.add("projects", projects);
        u.add("auths", new JsonArray());
        st.arr("users").add(u);
        JsonObject rel = new JsonObject();
        rel.add("top", new JsonArray());
        rel.add("some", new JsonArray());
        rel.add("lower", new JsonArray());
        st.obj("turnRelations").add(id, rel);
        JsonObject res = ok();
        res.addProperty("data", id);
        return res;
    }

    private Object updatePassword(Req q) {
        String acc = "2".equals(q.p("registerType")) ? q.p("email") : q.p("tel");
        JsonObject u = st.userByAccount(acc);
        if (u == null) return answer("105", "该账号不存在");
        if (q.p("userPwd").isEmpty()) return answer("001", "参数不完整");
        if (!takeVerified(acc)) return answer("112", "验证码错误");
        u.addProperty("userPwd", State.md5(q.p("userPwd")));
        JsonObject res = ok();
        res.addProperty("data", s(u, "id"));
        return res;
    }

    /** "000" up to date, "001" newer version offered, "002" sent version below minSupported. */
    private Object checkVersion(Req q) {
        JsonObject v = st.obj("appVersion");
        String sent = q.p("cVersion");
        JsonObject res;
        if (compare(sent, s(v, "current")) >= 0) {
            res = answer(StubServer.OK, "已是最新版本");
        } else if (compare(sent, s(v, "minSupported")) < 0) {
            res = answer("002", "请更新到最新版本");
        } else {
            res = answer("001", "有新版本");
        }
        JsonObject d = new JsonObject();
        d.addProperty("lastVersion", s(v, "current"));
        State.Obj apk = st.objects.get(s(v, "url"));
        d.addProperty("appFileSize", apk == null ? 0 : apk.bytes.length);
        d.addProperty("url", st.abs(s(v, "url")));
        d.add("updateList", v.get("updateList") == null ? new JsonArray() : v.get("updateList").deepCopy());
        res.add("data", d);
        return res;
    }

    /** Compares dotted versions numerically ("1.10" > "1.9"); an empty version is the lowest. */
    static int compare(String a, String b) {
        String[] x = a.isEmpty() ? new String[0] : a.split("[.]");
        String[] y = b.isEmpty() ? new String[0] : b.split("[.]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? num(x[i]) : 0;
            int n = i < y.length ? num(y[i]) : 0;
            if (m != n) return Integer.compare(m, n);
        }
        return Integer.compare(x.length == 0 ? -1 : 0, y.length == 0 ? -1 : 0);
    }

    private static int num(String s) {
        String d = s.replaceAll("[^0-9]", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    // ---- personal centre ---------------------------------------------------------------------

    private Object bindPush(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject m = new JsonObject();
        for (String k : new String[]{"cid", "os", "clientType", "osVersion", "version"}) m.addProperty(k, q.p(k));
        u.add("mobile", m);
        return ok();
    }

    private Object location(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject l = new JsonObject();
        l.addProperty("latitude", q.p("latitude"));
        l.addProperty("longitude", q.p("longitude"));
        l.addProperty("time", State.now());
        u.add("location", l);
        return ok();
    }

    private Object auditStatus(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        return ok(custList(u));
    }

    private JsonObject personal(JsonObject u) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", s(u, "id"));
        for (String k : new String[]{"headPhoto", "individualName", "nickName", "gender", "tel", "pEmail", "cEmail",
                "score", "imgId", "regId", "docCode", "personalitySignature"}) {
            d.addProperty(k, s(u, k));
        }
        d.addProperty("headPhotoURL", st.abs(s(u, "headPhotoURL")));
        d.addProperty("sysAccount", s(u, "account"));
        int accepted = 0, finished = 0;
        for (JsonElement e : st.arr("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (!s(u, "id").equals(s(t, "owner"))) continue;
            accepted++;
            if ("06".equals(s(t, "woStatus"))) finished++;
        }
        d.addProperty("acceptWo", String.valueOf(accepted));
        d.addProperty("finishWo", String.valueOf(finished));
        return d;
    }

    private Object personalInfo(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        return ok(personal(u));
    }

    private Object updatePersonalInfo(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        if (!q.p("headPhoto").isEmpty()) {
            u.addProperty("headPhoto", q.p("headPhoto"));
            u.addProperty("headPhotoURL", q.p("headPhoto"));
        }
        if (!q.p("individualName").isEmpty()) u.addProperty("individualName", q.p("individualName"));
        for (String k : new String[]{"gender", "imgId", "regId", "docCode"}) {
            if (!q.p(k).isEmpty()) u.addProperty(k, q.p(k));
        }
        return ok(personal(u));
    }

    private Object signature(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        u.addProperty("personalitySignature", q.p("personalitySignature"));
        return ok();
    }

    private Object feedback(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        if (q.p("content").isEmpty()) return answer("001", "反馈内容不能为空");
        JsonObject f = new JsonObject();
        f.addProperty("userId", s(u, "id"));
        f.addProperty("userName", q.p("userName"));
        f.addProperty("content", q.p("content"));
        f.addProperty("time", State.now());
        st.arr("feedback").add(f);
        return ok();
    }

    private Object accountInfo(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject d = new JsonObject();
        d.addProperty("userId", s(u, "id"));
        d.addProperty("sysAccount", s(u, "account"));
        d.addProperty("tel", s(u, "tel"));
        d.addProperty("pEmail", s(u, "pEmail"));
        d.addProperty("cEmail", s(u, "cEmail"));
        return ok(d);
    }

    /** A new phone needs its SMS code checked first; a phone or mail used by another account is "101". */
    private Object updateAccountInfo(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        for (String k : new String[]{"tel", "pEmail", "cEmail"}) {
            String v = q.p(k);
            if (v.isEmpty()) continue;
            JsonObject other = st.userByAccount(v);
            if (other != null && other != u) return answer("101", "该账号已被绑定");
        }
        String tel = q.p("tel");
        if (!tel.isEmpty() && !tel.equals(s(u, "tel")) && !takeVerified(tel)) return answer("112", "验证码错误");
        if (!tel.isEmpty()) {
            if (s(u, "account").equals(s(u, "tel"))) u.addProperty("account", tel);
            u.addProperty("tel", tel);
        }
        if (!q.p("pEmail").isEmpty()) u.addProperty("pEmail", q.p("pEmail"));
        if (!q.p("cEmail").isEmpty()) u.addProperty("cEmail", q.p("cEmail"));
        if (!q.p("sysAccount").isEmpty() && tel.isEmpty()) u.addProperty("account", q.p("sysAccount"));
        return ok();
    }

    /** Deletes the token's user when `account` is its phone or system account; its login ends. */
    private Object writeOff(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        String acc = q.p("account");
        if (acc.isEmpty() || !(acc.equals(s(u, "tel")) || acc.equals(s(u, "account")))) {
            return answer("001", "账号不符");
        }
        st.tokens.remove(q.p("token"));
        st.arr("users").remove(u);
        return ok();
    }

    // ---- lists -------------------------------------------------------------------------------

    private static List<JsonObject> newestFirst(List<JsonObject> list, String timeKey) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JsonObject o) -> s(o, timeKey)).reversed());
        return out;
    }

    private Object rewards(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        List<JsonObject> all = newestFirst(State.where(st.arr("rewards"), "userId", s(u, "id")), "giveTime");
        JsonArray list = new JsonArray();
        for (JsonObject r : State.page(all, q.intParam("pageIndex", 1), q.intParam("pageSize", 10))) {
            JsonObject o = new JsonObject();
            o.addProperty("headPhoto", st.abs(s(r, "headPhoto")));
            for (String k : new String[]{"giveBy", "recordNum", "message", "giveTime"}) o.addProperty(k, s(r, k));
            list.add(o);
        }
        int flowers = 0;                       // the header shows the flowers, not the records
        for (JsonObject r : all) flowers += Integer.parseInt(s(r, "recordNum"));
        JsonObject d = new JsonObject();
        d.addProperty("size", flowers);
        d.add("list", list);
        return ok(d);
    }

    private Object withdrawals(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        List<JsonObject> all = newestFirst(State.where(st.arr("withdrawals"), "userId", s(u, "id")), "createTime");
        JsonArray list = new JsonArray();
        for (JsonObject w : State.page(all, q.intParam("pageIndex", 1), q.intParam("pageSize", 10))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"createTime", "recordTime", "recordCost", "platformCommision", "actualIncome", "recordNum"}) {
                o.addProperty(k, s(w, k));
            }
            list.add(o);
        }
        return ok(list);
    }

    private Object messages(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        List<JsonObject> all = newestFirst(State.where(st.arr("messages"), "userId", s(u, "id")), "time");
        JsonArray list = new JsonArray();
        for (JsonObject m : State.page(all, q.intParam("pageNum", 1), 10)) {
            JsonObject o = m.deepCopy();
            o.remove("userId");
            list.add(o);
        }
        return ok(list);
    }

    /** The after-sale requests of one order, each with the order itself. */
    private Object afterSales(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject sub = st.subscribe(q.p("subscribeId"));
        JsonArray list = new JsonArray();
        for (JsonObject a : State.where(st.arr("afterSales"), "subscribeId", q.p("subscribeId"))) {
            JsonObject o = a.deepCopy();
            o.addProperty("imgPath", st.absList(s(a, "imgPath")));
            if (sub != null) {
                JsonObject subs = new JsonObject();
                subs.addProperty("id", s(sub, "id"));
                subs.addProperty("subject", s(sub, "subject"));
                subs.addProperty("woId", s(sub, "woId"));
                subs.addProperty("subscribeCode", s(sub, "subscribeCode"));
                subs.addProperty("payType", s(sub, "payType"));
                subs.addProperty("payPrice", TicketApi.payTotal(sub));
                subs.addProperty("desc", s(sub, "desc"));
                JsonObject info = new JsonObject();
                info.add("subscribes", subs);
                o.add("subInfo", info);
            }
            list.add(o);
        }
        return ok(list);
    }

    /** type "1" finishes the request, "2" agrees to the refund. */
    private Object finishAfterSale(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject a = State.find(st.arr("afterSales"), "id", q.p("id"));
        if (a == null) return answer("001", "售后申请不存在");
        if ("1".equals(s(a, "isfinish")) || "1".equals(s(a, "isagree"))) return answer("002", "售后申请已处理");
        if ("2".equals(q.p("type"))) {
            a.addProperty("isagree", "1");
        } else if ("1".equals(q.p("type"))) {
            a.addProperty("isfinish", "1");
        } else {
            return answer("001", "参数错误");
        }
        a.addProperty("handledBy", s(u, "id"));
        a.addProperty("handleTime", State.now());
        return ok();
    }
}
