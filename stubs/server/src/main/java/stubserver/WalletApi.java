// Test stand-in for the app's backend: the enterprise wallet under URL_BASE_WALLET ("<base>/wallet").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.State.s;

/**
 * Wallet answers are {code, message, data}; code "000" is success (the app's
 * wallet_response_success), "10000" an unknown token, "001" a refusal with its message.
 * Requests carry their fields as a JSON body (GET: query), plus the app's login token as "token".
 */
final class WalletApi {
    private static final String B = "/wallet";
    private final State st;

    WalletApi(State st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Api> r) {
        r.put(B + "/enterpriseWalletInfo", this::info);
        r.put(B + "/sendSmsByPhone", this::sendSms);
        r.put(B + "/activeEnterpriseWallet", this::activate);
        r.put(B + "/enterpriseReceiveCount", this::receiveCount);
        r.put(B + "/collectionRecord", this::records);
        r.put(B + "/addReceiveQrcode", this::addQrcode);
    }

    private static JsonObject reply(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        return reply("001", message, null);
    }

    private static JsonObject notLoggedIn() {
        return reply(StubServer.NOT_LOGGED_IN, "登录已失效，请重新登录", null);
    }

    /** The user's wallet; a user without one gets an empty, not yet active wallet. */
    private JsonObject wallet(JsonObject u) {
        JsonObject all = st.obj("wallets");
        JsonObject w = all.getAsJsonObject(s(u, "id"));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("isOpen", "0");
            w.addProperty("isShowRed", "0");
            w.addProperty("receiverName", s(u, "userName"));
            w.addProperty("companyWalletName", "");
            w.addProperty("activeTime", "");
            w.addProperty("phone", s(u, "tel"));
            w.addProperty("activeCode", "");
            w.add("receiveBusiness", new JsonArray());
            w.add("records", new JsonArray());
            all.add(s(u, "id"), w);
        }
        return w;
    }

    private Object info(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject w = wallet(u);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"isOpen", "isShowRed", "receiverName", "companyWalletName", "activeTime"}) {
            d.addProperty(k, s(w, k));
        }
        d.add("receiveBusiness", State.array(w, "receiveBusiness").deepCopy());
        return reply(StubServer.OK, "成功", d);
    }

    /** type "activeEnterprise": a code to the phone the wallet was opened with. */
    private Object sendSms(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject w = wallet(u);
        String phone = q.p("phoneNum");
        if (!"activeEnterprise".equals(q.p("type"))) return fail("不支持的短信类型");
        if (phone.isEmpty() || !phone.equals(s(w, "phone"))) return fail("手机号与钱包预留手机号不一致");
        st.sms.put(phone, new State.Sms(st.newSmsCode(), System.currentTimeMillis() + State.SMS_VALID_MS));
        return reply(StubServer.OK, "验证码已发送", null);
    }

    private Object activate(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject w = wallet(u);
        if ("1".equals(s(w, "isOpen"))) return fail("钱包已激活");
        String phone = q.p("phoneNum");
        State.Sms sms = st.sms.get(phone);
        if (!phone.equals(s(w, "phone"))) return fail("手机号与钱包预留手机号不一致");
        if (sms == null || !sms.code.equals(q.p("verificationCode"))) return fail("验证码错误");
        if (System.currentTimeMillis() > sms.expiresAt) return fail("验证码已过期");
        if (s(w, "activeCode").isEmpty() || !s(w, "activeCode").equals(q.p("activeCode"))) return fail("激活码错误");
        st.sms.remove(phone);
        w.addProperty("isOpen", "1");
        w.addProperty("activeTime", String.valueOf(System.currentTimeMillis()));
        return reply(StubServer.OK, "激活成功", null);
    }

    private static List<JsonObject> paid(JsonObject w) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : State.array(w, "records")) {
            if ("1".equals(s(e.getAsJsonObject(), "status"))) out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return out;
    }

    private static double amount(JsonObject r) {
        try {
            return Double.parseDouble(s(r, "amount"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object receiveCount(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject w = wallet(u);
        if (!"1".equals(s(w, "isOpen"))) return fail("钱包未激活");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        double total = 0, todays = 0;
        for (JsonObject r : paid(w)) {
            total += amount(r);
            if (s(r, "createTime").startsWith(today)) todays += amount(r);
        }
        JsonObject d = new JsonObject();
        d.addProperty("totalReceiveAmount", String.format("%.2f", total));
        d.addProperty("totalReceiveAmountUnit", "元");
        d.addProperty("todayReceiveAmount", String.format("%.2f", todays));
        d.addProperty("todayReceiveAmountUnit", "元");
        return reply(StubServer.OK, "成功", d);
    }

    /** "yyyy-MM-dd …" → "yyyy年MM月", the form the record screen shows and its date picker sends. */
    private static String yearMonth(String time) {
        return time.length() < 7 ? "" : time.substring(0, 4) + "年" + time.substring(5, 7) + "月";
    }

    /** Paid records, newest first, one page (pageNumber/pageSize over records), grouped by month. */
    private Object records(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject w = wallet(u);
        if (!"1".equals(s(w, "isOpen"))) return fail("钱包未激活");
        String wanted = q.p("yearMonth").replaceAll("[^0-9]", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : paid(w)) {
            String timeDigits = s(r, "createTime").replaceAll("[^0-9]", "");
            if (wanted.isEmpty() || timeDigits.startsWith(wanted)) list.add(r);
        }
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject r : State.page(list, q.intParam("pageNumber", 1), q.intParam("pageSize", 20))) {
            String ym = yearMonth(s(r, "createTime"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"amount", "createTime", "remark", "orderName", "orderNo", "status", "payOrderNo"}) {
                o.addProperty(k, s(r, k));
            }
            o.addProperty("yearMonth", ym);
            groups.computeIfAbsent(ym, k -> new JsonArray()).add(o);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("yearMonth", g.getKey());
            o.add("payOrderMains", g.getValue());
            data.add(o);
        }
        return reply(StubServer.OK, "成功", data);
    }

    /** A receiving order (status "0" until paid); its data object is what the QR code carries. */
    private Object addQrcode(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject w = wallet(u);
        if (!"1".equals(s(w, "isOpen"))) return fail("钱包未激活");
        String business = q.p("businessName");
        if (State.find(State.array(w, "receiveBusiness"), "businessName", business) == null) return fail("请选择收款项目");
        double amount;
        try {
            amount = Double.parseDouble(q.p("amount"));
        } catch (NumberFormatException e) {
            return fail("请输入正确的金额");
        }
        if (amount <= 0) return fail("请输入正确的金额");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", st.nextId("OD"));
        order.addProperty("payOrderNo", "");
        order.addProperty("orderName", business);
        order.addProperty("amount", String.format("%.2f", amount));
        order.addProperty("remark", q.p("remark"));
        order.addProperty("createTime", State.now());
        order.addProperty("status", "0");
        State.array(w, "records").add(order);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", s(order, "orderNo"));
        d.addProperty("businessName", business);
        d.addProperty("amount", s(order, "amount"));
        d.addProperty("remark", s(order, "remark"));
        d.addProperty("receiverName", s(w, "receiverName"));
        d.addProperty("companyWalletName", s(w, "companyWalletName"));
        d.addProperty("createTime", s(order, "createTime"));
        return reply(StubServer.OK, "成功", d);
    }
}
