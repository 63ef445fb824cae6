// Test stand-in for the app's backend: area tree, companies, identity authentication, pass codes, doors, notices.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.State.s;
import static stubserver.StubServer.answer;
import static stubserver.StubServer.notLoggedIn;
import static stubserver.StubServer.ok;

/** Paths under SERVER_IDENTITY / SERVER_NOTICE ("<base>/DbCenter") and SERVER_HTTPS + "/ehome-action/ehome". */
final class IdentityApi {
    private static final String B = "/DbCenter";
    private static final String EHOME = "/ehome-action/ehome";
    private final State st;

    IdentityApi(State st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Api> r) {
        r.put(B + "/dataSync/buildSync", this::areaTree);
        r.put(B + "/pass/getEnterpriseInfo", q -> companies(q, "UIT002"));
        r.put(B + "/pass/getServiceInfo", q -> companies(q, "UIT003"));
        r.put(B + "/dataSync/getEnterpriseList", this::searchCompanies);
        r.put(B + "/pass/getAuthList", this::authList);
        r.put(B + "/pass/getAuthsList", this::authsList);
        r.put(B + "/pass/certification212", this::certify);
        r.put(B + "/pass/getQrInfo", this::qrInfo);
        r.put(B + "/pass/refreshPassCode", this::refreshPassCode);
        r.put(EHOME + "/getAccessDeviceList", this::devices);
        r.put(EHOME + "/openDoor", this::openDoor);
        r.put(B + "/prm/announcement/list", this::notices);
        r.put(B + "/prm/announcement/detail", this::notice);
    }

    /** The whole tree (cities OBT002, counties OBT003, projects OBT005, buildings OBT007 right under
     * their project: the app lists such a project as one row to check, its buildings in ChooseBuildingActivity). Used before login too. */
    private Object areaTree(Req q) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.arr("area")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "pid", "buildName", "buildCode", "type", "shortName", "pingyinName", "ipingyinName"}) {
                o.addProperty(k, s(a, k));
            }
            o.addProperty("operationType", "1");
            o.addProperty("version", "1");
            o.addProperty("status", "1");
            o.addProperty("timeStamp", "1704067200000");
            o.addProperty("createBy", "admin");
            o.addProperty("createTime", "2024-01-01 00:00:00");
            o.addProperty("modifyBy", "admin");
            o.addProperty("modifyTime", "2024-01-01 00:00:00");
            list.add(o);
        }
        return ok(list);
    }

    private boolean hasAuthWith(JsonObject u, String enterpriseId) {
        for (JsonElement e : State.array(u, "auths")) {
            if (enterpriseId.equals(s(e.getAsJsonObject(), "enterpriseId"))) return true;
        }
        return false;
    }

    private Object companies(Req q, String identity) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonArray list = new JsonArray();
        for (JsonObject c : State.where(st.arr("companies"), "identity", identity)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(c, "id"));
            o.addProperty("enterpriseName", s(c, "enterpriseName"));
            o.addProperty("exist", hasAuthWith(u, s(c, "id")));
            list.add(o);
        }
        return ok(list);
    }

    private Object searchCompanies(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        String text = q.p("searchVal");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : st.arr("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (!text.isEmpty() && !s(c, "enterpriseName").contains(text) && !s(c, "id").equalsIgnoreCase(text)) continue;
            if (!q.p("projectId").isEmpty() && !q.p("projectId").equals(s(c, "projectId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s(c, "id"));
            o.addProperty("enterpriseName", s(c, "enterpriseName"));
            o.addProperty("enterpriseCode", s(c, "id"));
            o.addProperty("projectId", s(c, "projectId"));
            if ("0".equals(q.p("hasIndustry"))) o.addProperty("industry", s(c, "industry"));
            hits.add(o);
        }
        return ok(State.toArray(State.page(hits, q.intParam("pageIndex", 1), q.intParam("pageSize", 20))));
    }

    private String buildingNames(String ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            JsonObject n = st.areaNode(id.trim());
            if (n == null) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(s(n, "buildName"));
        }
        return sb.toString();
    }

    private Object authList(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonArray list = new JsonArray();
        for (JsonElement e : State.array(u, "auths")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("projectName", s(st.areaNode(s(a, "projectId")), "buildName"));
            o.addProperty("description", buildingNames(s(a, "buildingId")));
            o.addProperty("loseTime", s(a, "loseTime"));
            o.addProperty("auditStatus", s(a, "auditStatus"));
            o.addProperty("custIdentity", s(a, "custIdentity"));
            list.add(o);
        }
        return ok(list);
    }

    private Object authsList(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonArray list = new JsonArray();
        for (JsonElement e : State.array(u, "auths")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("cid", s(a, "enterpriseId"));
            o.addProperty("cname", s(st.company(s(a, "enterpriseId")), "enterpriseName"));
            o.addProperty("loseTime", s(a, "loseTime"));
            o.addProperty("aStatus", s(a, "auditStatus"));
            o.addProperty("lleave", s(a, "lleave"));
            o.addProperty("lstatus", s(a, "lstatus"));
            o.addProperty("identity", s(a, "custIdentity"));
            o.addProperty("projectName", s(st.areaNode(s(a, "projectId")), "buildName"));
            JsonObject r = new JsonObject();
            r.addProperty("id", s(a, "id"));
            r.addProperty("objectId", s(a, "id"));     // echoed by a renewal: the authorisation renewed
            r.addProperty("buildingId", s(a, "buildingId"));
            r.addProperty("enterpriseId", s(a, "enterpriseId"));
            r.addProperty("userightunitId", "");
            for (String k : new String[]{"custName", "custPhone", "credentialsVal", "job", "email", "auditDesc", "imageId", "docCode"}) {
                r.addProperty(k, s(a, k));
            }
            r.addProperty("image", st.absList(s(a, "image")));
            o.add("cusReview", r);
            list.add(o);
        }
        return ok(list);
    }

    /**
     * Company (enterpriseId) or personal (buildingId + auditDesc) authentication. objectId naming an
     * existing authorisation renews or retries it; otherwise a new one is added. Either way it is
     * then under review (auditStatus "2").
     */
    private Object certify(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        if (q.p("custName").isEmpty()) return answer("117", "请填写姓名");
        String enterprise = q.p("enterpriseId");
        String buildings = q.p("buildingId");
        if (enterprise.isEmpty() && buildings.isEmpty()) return answer("118", "请选择单位或通行区域");
        if (!enterprise.isEmpty() && st.company(enterprise) == null) return answer("118", "单位不存在");
        String projectId = "";
        if (!enterprise.isEmpty()) {
            projectId = s(st.company(enterprise), "projectId");
        } else {
            JsonObject b = st.areaNode(buildings.split(",")[0].trim());
            projectId = b == null ? "" : s(b, "pid");
        }
        JsonArray auths = State.array(u, "auths");
        JsonObject a = State.find(auths, "id", q.p("objectId"));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", st.nextId("au"));
            auths.add(a);
        }
        a.addProperty("custIdentity", q.p("custIdentity").isEmpty() ? "UIT003" : q.p("custIdentity"));
        a.addProperty("auditStatus", "2");
        a.addProperty("enterpriseId", enterprise);
        a.addProperty("projectId", projectId);
        a.addProperty("buildingId", buildings.isEmpty() ? buildingsOf(projectId) : buildings);
        a.addProperty("loseTime", "2030-12-31");
        a.addProperty("custName", q.p("custName"));
        a.addProperty("custPhone", q.p("custPhone"));
        a.addProperty("credentialsVal", q.p("credentialsVal"));
        a.addProperty("auditDesc", q.p("auditDesc"));
        a.addProperty("imgInfoList", q.p("imgInfoList"));
        a.addProperty("image", q.p("image"));
        a.addProperty("imageId", q.p("imageId"));
        a.addProperty("docCode", q.p("docCode"));
        a.addProperty("action", q.p("action"));
        a.addProperty("lleave", "1");
        a.addProperty("lstatus", "0");
        a.addProperty("submitTime", State.now());
        if ("0".equals(s(u, "status"))) u.addProperty("status", "1");
        if (!projectId.isEmpty() && !st.projectsOf(u).contains(projectId)) State.array(u, "projects").add(projectId);
        return ok(qrData(u));
    }

    private String buildingsOf(String projectId) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject b : State.where(st.arr("area"), "pid", projectId)) {
            if (sb.length() > 0) sb.append(',');
            sb.append(s(b, "id"));
        }
        return sb.toString();
    }

    /** The user's pass: qrType is the identity status, qrVal/qrNum the key the passcode is made from. */
    private JsonObject qrData(JsonObject u) {
        JsonObject d = new JsonObject();
        d.addProperty("id", "qr-" + s(u, "id"));
        d.addProperty("objectType", "1");
        d.addProperty("objectId", s(u, "id"));
        d.addProperty("qrType", State.identityStatus(u));
        d.addProperty("qrNum", s(u, "privateNum"));
        d.addProperty("qrVal", s(u, "privateVal"));
        d.addProperty("effTime", "2024-01-01 00:00:00");
        d.addProperty("loseTime", "2030-12-31 23:59:59");
        d.addProperty("validTims", "0");
        d.addProperty("useTimes", "0");
        d.addProperty("surTimes", "0");
        d.addProperty("preUseTime", s(u, "passCodeTime"));
        d.addProperty("goUrl", "");
        d.addProperty("goType", "");
        d.addProperty("goPara", "");
        d.addProperty("status", "1");
        d.addProperty("timeStamp", String.valueOf(System.currentTimeMillis()));
        d.addProperty("createBy", s(u, "id"));
        d.addProperty("createTime", State.now());
        d.addProperty("modifyBy", s(u, "id"));
        d.addProperty("modifyTime", State.now());
        d.addProperty("auditDesc", s(u, "auditDesc"));
        return d;
    }

    private Object qrInfo(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        return ok(qrData(u));
    }

    /** The passcode the app shows now (param passCode); a door reader would check it against this. */
    private Object refreshPassCode(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        if (q.p("passCode").isEmpty()) return answer("001", "通行码为空");
        u.addProperty("passCode", q.p("passCode"));
        u.addProperty("passCodeTime", State.now());
        return ok();
    }

    /** The doors of the user's projects, grouped project → building → facility. */
    private Object devices(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonArray list = new JsonArray();
        for (String pid : st.projectsOf(u)) {
            JsonObject project = st.areaNode(pid);
            JsonObject p = new JsonObject();
            p.addProperty("projectId", pid);
            p.addProperty("projectName", s(project, "buildName"));
            JsonArray buildings = new JsonArray();
            for (JsonObject b : State.where(st.arr("area"), "pid", pid)) {
                JsonArray facilities = new JsonArray();
                for (JsonObject d : State.where(st.arr("doors"), "buildingId", s(b, "id"))) {
                    JsonObject f = new JsonObject();
                    f.addProperty("id", s(d, "id"));
                    f.addProperty("facilityName", s(d, "facilityName"));
                    f.addProperty("projectId", pid);
                    f.addProperty("projectName", s(project, "buildName"));
                    facilities.add(f);
                }
                if (facilities.size() == 0) continue;
                JsonObject bo = new JsonObject();
                bo.addProperty("buildingId", s(b, "id"));
                bo.addProperty("buildingName", s(b, "buildName"));
                bo.add("proFacilities", facilities);
                buildings.add(bo);
            }
            p.add("doorBuildingBean", buildings);
            list.add(p);
        }
        return ok(list);
    }

    /** Remote opening: "000" when the door is in one of the user's projects and the identity passed, else "103". */
    private Object openDoor(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject door = State.find(st.arr("doors"), "id", q.p("facilityId"));
        if (door == null) return answer("001", "设备不存在");
        JsonObject building = st.areaNode(s(door, "buildingId"));
        boolean allowed = building != null && st.projectsOf(u).contains(s(building, "pid"))
                && "3".equals(State.identityStatus(u));
        JsonObject log = new JsonObject();
        log.addProperty("userId", s(u, "id"));
        log.addProperty("facilityId", s(door, "id"));
        log.addProperty("time", State.now());
        log.addProperty("result", allowed ? "000" : "103");
        st.arr("doorLog").add(log);
        return allowed ? ok() : answer("103", "没有通行权限");
    }

    private Object notices(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        List<JsonObject> all = State.where(st.arr("notices"), "projectId", q.p("projectId"));
        all.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        JsonArray list = new JsonArray();
        for (JsonObject n : State.page(all, q.intParam("pageNum", 1), 10)) {
            JsonObject o = n.deepCopy();
            o.remove("publisher");
            o.remove("projectId");
            list.add(o);
        }
        return ok(list);
    }

    private Object notice(Req q) {
        JsonObject u = st.userByToken(q.p("token"));
        if (u == null) return notLoggedIn();
        JsonObject n = State.find(st.arr("notices"), "id", q.p("id"));
        if (n == null) return answer("001", "公告不存在");
        JsonObject o = n.deepCopy();
        o.remove("projectId");
        return ok(o);
    }
}
