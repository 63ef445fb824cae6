// Test stand-in for the app's backend: the hall, my tickets, ticket details, actions, transfer, pay items, print.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.State.s;
import static stubserver.StubServer.answer;
import static stubserver.StubServer.notLoggedIn;
import static stubserver.StubServer.ok;

/**
 * Paths under SERVER_TICKET ("<base>/DbCenter"). Ticket status (woStatus): 01 open in the hall,
 * 02 assigned to one user, 03 accepted, 04 handling, 05 paused, 06 completed, 07 closed.
 * A ticket has an owner (who handles it), an assignee (status 02) and, while a transfer waits,
 * turnFrom/turnTo.
 */
final class TicketApi {
    private static final String B = "/DbCenter";
    private static final String STATE_CHANGED = "002";
    private final State st;

    TicketApi(State st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Api> r) {
        r.put(B + "/wo/saloonNew", this::hallNew);
        r.put(B + "/wo/saloon", this::hall);
        r.put(B + "/wo/doWoTurn", this::turnDeal);
        r.put(B + "/wo/grab", q -> deal(q, "grab"));
        r.put(B + "/wo/accept", q -> deal(q, "accept"));
        r.put(B + "/wo/reject", q -> deal(q, "reject"));
        r.put(B + "/wo/close.do", q -> deal(q, "close"));
        r.put(B + "/wo/complete.do", q -> deal(q, "complete"));
        r.put(B + "/wo/suspend.do", q -> deal(q, "suspend"));
        r.put(B + "/wo/recover.do", q -> deal(q, "recover"));
        r.put(B + "/wo/start.do", q -> deal(q, "start"));
        r.put(B + "/wo/queryListNew", this::myTickets);
        r.put(B + "/wo/detail", this::detailOld);
        r.put(B + "/orderEngine/doWorkProcess", this::detailNew);
        r.put(B + "/wo/doAction", this::doAction);
        r.put(B + "/orderEngine/doOperate", this::doOperate);
        r.put(B + "/wo/printSubscribeInfo", this::print);
        r.put(B + "/subscribe/getPayItems", this::payItems);
        r.put(B + "/subscribe/updatePayItem", this::updatePayItems);
        r.put(B + "/wo/getUseRelationShip", this::turnList);
        r.put(B + "/wo/turnSrsWo", this::turn);
        r.put(B + "/user/getPubDeliveryCompanyList", this::expressCompanies);
    }

    // ---- the hall --------------------------------------------------------------------------------

    private boolean inProjects(JsonObject u, JsonObject t) {
        return st.projectsOf(u).contains(s(t, "projectId"));
    }

    /** Open tickets of my projects and tickets assigned to me. */
    private boolean notAccepted(JsonObject u, JsonObject t) {
        String status = s(t, "woStatus");
        String me = s(u, "id");
        return ("01".equals(status) && s(t, "owner").isEmpty() && inProjects(u, t))
                || ("02".equals(status) && me.equals(s(t, "assignee")));
    }

    private Object hallNew(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        String me = s(u, "id");
        JsonArray turn = new JsonArray(), notAccept = new JsonArray(), handling = new JsonArray();
        for (JsonObject t : byNewest(st.arr("tickets"))) {
            String status = s(t, "woStatus");
            if (me.equals(s(t, "turnTo"))) {
                turn.add(hallItem(t, s(st.userById(s(t, "turnFrom")), "userName")));
            } else if (notAccepted(u, t)) {
                notAccept.add(hallItem(t, ""));
            } else if (inProjects(u, t) && !me.equals(s(t, "owner")) && !s(t, "owner").isEmpty()
                    && ("03".equals(status) || "04".equals(status) || "05".equals(status))) {
                handling.add(hallItem(t, s(st.userById(s(t, "owner")), "userName")));
            }
        }
        JsonObject d = new JsonObject();
        d.add("turnList", turn);
        d.add("notAcceptList", notAccept);
        d.add("handlingList", handling);
        return ok(d);
    }

    private Object hall(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonArray list = new JsonArray();
        for (JsonObject t : byNewest(st.arr("tickets"))) {
            if (!notAccepted(u, t)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s(t, "woId"));
            for (String k : new String[]{"subject", "address", "money", "planStartTime", "woType"}) o.addProperty(k, s(t, k));
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject hallItem(JsonObject t, String handleBy) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(t, "woId"));
        for (String k : new String[]{"subject", "address", "money", "planStartTime", "label", "woType", "subId",
                "woCode", "isNewCreate", "imgFlag"}) {
            o.addProperty(k, s(t, k));
        }
        o.addProperty("buss_id", s(t, "subId"));
        o.addProperty("handleBy", handleBy);
        o.addProperty("woStatusStr", statusName(s(t, "woStatus")));
        return o;
    }

    static String statusName(String status) {
        switch (status) {
            case "01": return "待抢单";
            case "02": return "待接单";
            case "03": return "已接受";
            case "04": return "处理中";
            case "05": return "已暂停";
            case "06": return "已完成";
            case "07": return "已关闭";
            default: return "";
        }
    }

    private static List<JsonObject> byNewest(JsonArray tickets) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : tickets) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject t) -> s(t, "modifyTime")).reversed());
        return list;
    }

    // ---- moving tickets --------------------------------------------------------------------------

    private void step(JsonObject t, String code, String name, String desc, String img, String score) {
        JsonObject s = new JsonObject();
        s.addProperty("woStep", code);
        s.addProperty("stepName", name);
        s.addProperty("description", desc);
        s.addProperty("time", State.now());
        s.addProperty("img", img);
        s.addProperty("score", score);
        s.addProperty("newDesc", "");
        State.array(t, "steps").add(s);
        t.addProperty("modifyTime", State.now());
    }

    private void setStatus(JsonObject t, String status, String desc, String img) {
        t.addProperty("woStatus", status);
        step(t, status, statusName(status), desc, img, "");
    }

    /** Grab or accept makes the user the owner (status 03); the other moves need the owner. */
    private Object deal(Req q, String what) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject t = st.ticket(q.p("id"));
        if (t == null) return answer("001", "工单不存在");
        return apply(u, t, what, q.p("description"), "", "") ? ok() : answer(STATE_CHANGED, "工单状态已变化");
    }

    /** One state change by the user; false when the ticket is not in a state that allows it. */
    private boolean apply(JsonObject u, JsonObject t, String what, String desc, String img, String money) {
        String me = s(u, "id");
        String name = s(u, "userName");
        String status = s(t, "woStatus");
        boolean mine = me.equals(s(t, "owner"));
        boolean noTransferWaiting = s(t, "turnTo").isEmpty();
        switch (what) {
            case "grab":
            case "accept":
                if (!notAccepted(u, t)) return false;
                t.addProperty("owner", me);
                t.addProperty("assignee", "");
                setStatus(t, "03", name + ("grab".equals(what) ? "已抢单" : "已接单"), "");
                return true;
            case "reject":
                if (!("02".equals(status) && me.equals(s(t, "assignee")))) return false;
                t.addProperty("assignee", "");
                setStatus(t, "01", name + "拒单" + (desc.isEmpty() ? "" : "：" + desc), "");
                return true;
            case "start":
                if (!mine || !noTransferWaiting || !("03".equals(status) || "05".equals(status))) return false;
                setStatus(t, "04", "开始处理", "");
                return true;
            case "recover":
                if (!mine || !"05".equals(status)) return false;
                setStatus(t, "04", "恢复处理", "");
                return true;
            case "suspend":
                if (!mine || !noTransferWaiting || !"04".equals(status)) return false;
                setStatus(t, "05", desc.isEmpty() ? "暂停处理" : desc, "");
                return true;
            case "close":
                if (!mine || !noTransferWaiting || !isOpenStatus(status)) return false;
                setStatus(t, "07", desc.isEmpty() ? "工单关闭" : desc, "");
                return true;
            case "complete":
                if (!mine || !noTransferWaiting || !isOpenStatus(status)) return false;
                if (!money.isEmpty()) t.addProperty("money", money);
                setStatus(t, "06", desc.isEmpty() ? "处理完成" : desc, img);
                return true;
            case "release":
                if (!mine || !noTransferWaiting || !isOpenStatus(status)) return false;
                setStatus(t, "06", "已放行", "");
                return true;
            case "back":
                if (!mine || !noTransferWaiting || !"03".equals(status)) return false;
                t.addProperty("owner", "");
                setStatus(t, "01", "退单" + (desc.isEmpty() ? "" : "：" + desc), "");
                return true;
            default:
                return false;
        }
    }

    private static boolean isOpenStatus(String status) {
        return "03".equals(status) || "04".equals(status) || "05".equals(status);
    }

    /** opType "1" takes over a ticket transferred to me, "2" sends it back. */
    private Object turnDeal(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject t = st.ticket(q.p("id"));
        if (t == null) return answer("001", "工单不存在");
        String me = s(u, "id");
        if (!me.equals(s(t, "turnTo"))) return answer(STATE_CHANGED, "转单已处理");
        boolean accept = "1".equals(q.p("opType"));
        if (!accept && !"2".equals(q.p("opType"))) return answer("001", "参数错误");
        JsonArray log = State.array(t, "turnLog");
        if (log.size() > 0) log.get(log.size() - 1).getAsJsonObject().addProperty("result", accept ? "accepted" : "rejected");
        if (accept) {
            t.addProperty("owner", me);
            step(t, s(t, "woStatus"), "转单接收", s(u, "userName") + "接受转单", "", "");
        } else {
            step(t, s(t, "woStatus"), "转单拒绝", s(u, "userName") + "拒绝转单", "", "");
        }
        t.addProperty("turnTo", "");
        t.addProperty("turnFrom", "");
        return ok();
    }

    private Object turnList(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject rel = st.obj("turnRelations").getAsJsonObject(s(u, "id"));
        JsonObject d = new JsonObject();
        for (String group : new String[]{"lower", "some", "top"}) {
            JsonArray out = new JsonArray();
            if (rel != null && rel.getAsJsonArray(group) != null) {
                for (JsonElement e : rel.getAsJsonArray(group)) {
                    JsonObject c = st.userById(e.getAsString());
                    if (c == null) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", s(c, "id"));
                    o.addProperty("userName", s(c, "userName"));
                    o.addProperty("telphone", s(c, "tel"));
                    o.addProperty("accType", s(c, "accType"));
                    o.addProperty("objectId", s(c, "id"));
                    out.add(o);
                }
            }
            d.add(group, out);
        }
        return ok(d);
    }

    /** Hands my ticket to a colleague of my turn list; it waits in their hall until they answer. */
    private Object turn(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject t = st.ticket(q.p("woId"));
        if (t == null) return answer("001", "工单不存在");
        String me = s(u, "id");
        String to = q.p("acceptBy");
        JsonObject target = st.userById(to);
        if (target == null || !colleagues(me).contains(to)) return answer("001", "转单对象不存在");
        if (!me.equals(s(t, "owner")) || !s(t, "turnTo").isEmpty() || !isOpenStatus(s(t, "woStatus"))) {
            return answer(STATE_CHANGED, "工单状态已变化");
        }
        t.addProperty("turnTo", to);
        t.addProperty("turnFrom", me);
        JsonObject log = new JsonObject();
        log.addProperty("from", me);
        log.addProperty("to", to);
        log.addProperty("remark", q.p("remark"));
        log.addProperty("time", State.now());
        State.array(t, "turnLog").add(log);
        t.addProperty("modifyTime", State.now());
        JsonObject msg = new JsonObject();
        msg.addProperty("id", st.nextId("m"));
        msg.addProperty("userId", to);
        msg.addProperty("time", State.now());
        msg.addProperty("title", "转单通知");
        msg.addProperty("content", s(u, "userName") + "将工单" + s(t, "woCode") + "转给您");
        msg.addProperty("msgStatus", "0");
        JsonObject meta = new JsonObject();
        meta.addProperty("content", "转单");
        meta.addProperty("subId", s(t, "subId"));
        meta.addProperty("busType", "Ticket_Notice");
        meta.addProperty("proInterface", "");
        msg.add("meta", meta);
        st.arr("messages").add(msg);
        return ok();
    }

    private List<String> colleagues(String userId) {
        List<String> out = new ArrayList<>();
        JsonObject rel = st.obj("turnRelations").getAsJsonObject(userId);
        if (rel != null) for (Map.Entry<String, JsonElement> g : rel.entrySet()) {
            for (JsonElement e : g.getValue().getAsJsonArray()) out.add(e.getAsString());
        }
        return out;
    }

    // ---- my tickets and details -----------------------------------------------------------------

    private Object myTickets(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        String status = q.p("woStatus");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : byNewest(st.arr("tickets"))) {
            if (s(u, "id").equals(s(t, "owner")) && (status.isEmpty() || status.equals(s(t, "woStatus")))) mine.add(t);
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : State.page(mine, q.intParam("pageNum", 1), 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(t, "woId"));
            o.addProperty("woSubject", s(t, "subject"));
            for (String k : new String[]{"address", "modifyTime", "planStartTime", "isNewCreate"}) o.addProperty(k, s(t, k));
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject detailBase(JsonObject t) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"woId", "woCode", "subject", "address", "description", "planStartTime", "contactor",
                "mobileNumber", "woStatus", "dealType", "label", "subId", "subCode", "createBy"}) {
            d.addProperty(k, s(t, k));
        }
        d.addProperty("images", st.absList(s(t, "images")));
        JsonArray steps = new JsonArray();
        for (JsonElement e : State.array(t, "steps")) {
            JsonObject sp = e.getAsJsonObject().deepCopy();
            sp.addProperty("img", st.absList(s(sp, "img")));
            steps.add(sp);
        }
        d.add("stepList", steps);
        JsonObject a = t.getAsJsonObject("appraisal");
        if (a != null) {
            JsonObject ap = a.deepCopy();
            ap.addProperty("img", st.absList(s(a, "img")));
            d.add("appraisal", ap);
        }
        return d;
    }

    private Object detailOld(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject t = st.ticket(q.p("id"));
        if (t == null) return answer("001", "工单不存在");
        JsonObject d = detailBase(t);
        JsonArray actions = new JsonArray();
        String status = s(t, "woStatus");
        boolean mine = s(u, "id").equals(s(t, "owner")) && s(t, "turnTo").isEmpty();
        if (notAccepted(u, t)) {
            actions.add(oldAction("03", "接单"));
            if ("02".equals(status)) actions.add(oldAction("04", "拒单"));
        } else if (mine && "03".equals(status)) {
            actions.add(oldAction("05", "开始处理"));
            actions.add(oldAction("08", "关闭"));
            actions.add(oldAction("07", "完成"));
        } else if (mine && "04".equals(status)) {
            actions.add(oldAction("08", "关闭"));
            actions.add(oldAction("07", "完成"));
        } else if (mine && "05".equals(status)) {
            actions.add(oldAction("06", "恢复处理"));
            actions.add(oldAction("08", "关闭"));
            actions.add(oldAction("07", "完成"));
        }
        d.add("actionList", actions);
        return ok(d);
    }

    private static JsonObject oldAction(String code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("actionCode", code);
        o.addProperty("actionName", name);
        return o;
    }

    private Object detailNew(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject t = st.ticket(q.p("woId"));
        if (t == null) return answer("001", "工单不存在");
        JsonObject d = detailBase(t);
        String status = s(t, "woStatus");
        boolean mine = s(u, "id").equals(s(t, "owner")) && s(t, "turnTo").isEmpty();
        boolean goods = !s(t, "subId").isEmpty();
        JsonArray actions = new JsonArray();
        if (notAccepted(u, t)) {
            actions.add(newAction("grab", "抢单", "11", "#FF8C00"));
        } else if (mine && "03".equals(status)) {
            actions.add(newAction("start", "开始处理", "01", "#1E90FF"));
            actions.add(newAction("back", "退单", "06", "#999999"));
        } else if (mine && "04".equals(status)) {
            actions.add(newAction("complete", "完成", "07", "#1E90FF"));
            if (goods) actions.add(newAction("express", "填写快递单", "09", "#1E90FF"));
            else actions.add(newAction("release", "放行", "08", "#1E90FF"));
            actions.add(newAction("suspend", "暂停", "10", "#999999"));
        } else if (mine && "05".equals(status)) {
            actions.add(newAction("recover", "继续处理", "01", "#1E90FF"));
        }
        d.add("actionList", actions);
        StringBuilder log = new StringBuilder();
        for (JsonElement e : State.array(t, "turnLog")) {
            JsonObject l = e.getAsJsonObject();
            if (log.length() > 0) log.append('\n');
            log.append(s(l, "time")).append(' ').append(s(st.userById(s(l, "from")), "userName"))
                    .append(" 转给 ").append(s(st.userById(s(l, "to")), "userName"));
            if (!s(l, "remark").isEmpty()) log.append("：").append(s(l, "remark"));
        }
        d.addProperty("turnLogStr", log.toString());
        d.addProperty("isPrint", goods && st.subscribe(s(t, "subId")) != null ? "1" : "0");
        d.addProperty("isTurn", mine && isOpenStatus(status) ? "1" : "0");
        JsonArray paid = new JsonArray();
        JsonObject sub = st.subscribe(s(t, "subId"));
        if (sub != null) for (JsonElement e : State.array(sub, "payItems")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", s(p, "id"));
            o.addProperty("itemCode", s(p, "itemCode"));
            o.addProperty("itemName", s(p, "payDesc"));
            o.addProperty("price", s(p, "price"));
            o.addProperty("productId", s(p, "productId"));
            o.addProperty("specId", s(p, "specId"));
            paid.add(o);
        }
        d.add("paidItemList", paid);
        return ok(d);
    }

    private static JsonObject newAction(String id, String name, String buttonType, String colour) {
        JsonObject o = new JsonObject();
        o.addProperty("operateId", id);
        o.addProperty("operateName", name);
        o.addProperty("buttonType", buttonType);
        o.addProperty("buttonColour", colour);
        return o;
    }

    /** Old-style action codes: 03 accept, 04 reject, 05/06/09 start or resume, 08 close, 07 complete. */
    private Object doAction(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject t = st.ticket(q.p("id"));
        if (t == null) return answer("001", "工单不存在");
        String what;
        switch (q.p("actionCode")) {
            case "03": what = "accept"; break;
            case "04": what = "reject"; break;
            case "05": case "09": what = "start"; break;
            case "06": what = "05".equals(s(t, "woStatus")) ? "recover" : "start"; break;
            case "08": what = "close"; break;
            case "07": what = "complete"; break;
            default: return answer("001", "未知操作");
        }
        boolean done = apply(u, t, what, q.p("description"), imageOf(q.p("imgId")), q.p("money"));
        return done ? ok() : answer(STATE_CHANGED, "工单状态已变化");
    }

    /** New-style operations, by the operateId the details list: start, back, complete, express, release, suspend, recover, grab. */
    private Object doOperate(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject t = st.ticket(q.p("woId"));
        if (t == null) return answer("001", "工单不存在");
        String op = q.p("operateId");
        if ("express".equals(op)) {
            if (!s(u, "id").equals(s(t, "owner")) || !"04".equals(s(t, "woStatus"))) return answer(STATE_CHANGED, "工单状态已变化");
            if (q.p("deliveryNo").isEmpty() || q.p("deliveryCode").isEmpty()) return answer("001", "请填写快递公司和单号");
            JsonObject del = new JsonObject();
            del.addProperty("deliveryCode", q.p("deliveryCode"));
            del.addProperty("deliveryName", q.p("deliveryName"));
            del.addProperty("deliveryNo", q.p("deliveryNo"));
            del.addProperty("time", State.now());
            t.add("delivery", del);
            step(t, "04", "已发货", q.p("deliveryName") + " " + q.p("deliveryNo"), "", "");
            JsonArray steps = State.array(t, "steps");
            steps.get(steps.size() - 1).getAsJsonObject().addProperty("newDesc", q.p("deliveryName") + " "
                    + q.p("deliveryNo") + " <a>查看物流</a><ahref>" + s(t, "woId") + "</ahref>");
            return ok();
        }
        boolean done = apply(u, t, op, q.p("description"), imageOf(q.p("imgId")), q.p("money"));
        return done ? ok() : answer(STATE_CHANGED, "工单状态已变化，请刷新后重试");
    }

    /** The app sends the uploaded image's URL (or an id); either is kept as the step image. */
    private static String imageOf(String imgId) {
        return imgId == null ? "" : imgId;
    }

    // ---- order: pay items and print ---------------------------------------------------------------

    static String payTotal(JsonObject sub) {
        double sum = 0;
        for (JsonElement e : State.array(sub, "payItems")) {
            try {
                sum += Double.parseDouble(s(e.getAsJsonObject(), "price"));
            } catch (NumberFormatException ignored) {
                // a price the user left empty counts as 0
            }
        }
        return String.format("%.2f", sum);
    }

    private Object payItems(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject sub = st.subscribe(q.p("subId"));
        JsonArray list = new JsonArray();
        if (sub != null) for (JsonElement e : State.array(sub, "payItems")) {
            JsonObject o = new JsonObject();
            JsonObject p = e.getAsJsonObject();
            o.addProperty("subId", s(sub, "id"));
            for (String k : new String[]{"id", "payType", "payId", "payDesc", "price", "isAccount", "status", "timeStamp",
                    "createBy", "createTime"}) {
                o.addProperty(k, s(p, k));
            }
            list.add(o);
        }
        return ok(list);
    }

    /** payTerm = [{"id": payItemId, "price": "12.00"}, …]; answers the new total as data. */
    private Object updatePayItems(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject sub = st.subscribe(q.p("subId"));
        if (sub == null) return answer("001", "订单不存在");
        JsonArray terms;
        try {
            terms = JsonParser.parseString(q.p("payTerm")).getAsJsonArray();
        } catch (RuntimeException e) {
            return answer("001", "收费项格式错误");
        }
        JsonArray items = State.array(sub, "payItems");
        for (JsonElement e : terms) {
            JsonObject term = e.getAsJsonObject();
            if (State.find(items, "id", s(term, "id")) == null) return answer("001", "收费项不存在");
            try {
                if (Double.parseDouble(s(term, "price")) < 0) return answer("001", "价格不能为负");
            } catch (NumberFormatException ex) {
                return answer("001", "价格格式错误");
            }
        }
        for (JsonElement e : terms) {
            JsonObject term = e.getAsJsonObject();
            State.find(items, "id", s(term, "id")).addProperty("price", s(term, "price"));
        }
        JsonObject res = ok();
        res.addProperty("data", payTotal(sub));
        return res;
    }

    private Object print(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject t = st.ticket(q.p("woId"));
        JsonObject sub = t == null ? null : st.subscribe(s(t, "subId"));
        if (sub == null) return answer("001", "该工单没有订单信息");
        JsonObject d = new JsonObject();
        d.addProperty("subId", s(sub, "id"));
        d.addProperty("description", s(sub, "desc"));
        for (String k : new String[]{"contactName", "contactTel", "subscribeCode", "payType", "addr", "customer",
                "customerTel", "createTime", "discountPay"}) {
            d.addProperty(k, s(sub, k));
        }
        JsonArray products = new JsonArray();
        int count = 0;
        for (JsonElement e : State.array(sub, "products")) {
            products.add(e.getAsJsonObject().deepCopy());
            try {
                count += Integer.parseInt(s(e.getAsJsonObject(), "subNum"));
            } catch (NumberFormatException ignored) {
                // a product without a count adds nothing
            }
        }
        d.add("productList", products);
        String total = payTotal(sub);
        JsonObject totalPay = new JsonObject();
        totalPay.addProperty("price", total);
        totalPay.addProperty("subNum", String.valueOf(count));
        d.add("totalPay", totalPay);
        double discount = 0;
        try {
            discount = Double.parseDouble(s(sub, "discountPay"));
        } catch (NumberFormatException ignored) {
            // no discount
        }
        d.addProperty("actualPrice", String.format("%.2f", Math.max(0, Double.parseDouble(total) - discount)));
        return ok(d);
    }

    private Object expressCompanies(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        return ok(st.arr("expressCompanies").deepCopy());
    }
}
