// Test stand-in for the app's backend: the in-memory state, loaded fresh from seed.json on each start.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Everything the server holds. All access happens under the lock of this object. */
final class State {
    /** How long an SMS code stays valid. */
    static final long SMS_VALID_MS = 5 * 60 * 1000L;

    final JsonObject root;
    final String httpBase;
    /** token → user id; one token per user, a new login replaces the old one. */
    final Map<String, String> tokens = new HashMap<>();
    /** account (phone or mail) → issued SMS code. */
    final Map<String, Sms> sms = new HashMap<>();
    /** URL path → stored object (OSS uploads, seed images, the APK). */
    final Map<String, Obj> objects = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 90000; // above every id in the seed

    static final class Sms {
        final String code;
        final long expiresAt;
        boolean verified;

        Sms(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    static final class Obj {
        final byte[] bytes;
        final String contentType;

        Obj(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    State(int httpPort) throws IOException {
        httpBase = "http://127.0.0.1:" + httpPort;
        try (InputStream in = State.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("stubserver/seed.json is not on the class path");
            root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---- lookups -------------------------------------------------------------------------

    JsonArray arr(String name) {
        JsonArray a = root.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            root.add(name, a);
        }
        return a;
    }

    JsonObject obj(String name) {
        JsonObject o = root.getAsJsonObject(name);
        if (o == null) {
            o = new JsonObject();
            root.add(name, o);
        }
        return o;
    }

    static JsonObject find(JsonArray a, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(s(o, key))) return o;
        }
        return null;
    }

    JsonObject userById(String id) {
        return find(arr("users"), "id", id);
    }

    /** A user by login name: the account, the phone or either mail address. */
    JsonObject userByAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (account.equals(s(u, "account")) || account.equals(s(u, "tel"))
                    || account.equals(s(u, "pEmail")) || account.equals(s(u, "cEmail"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByToken(String token) {
        return token == null ? null : userById(tokens.get(token));
    }

    String tokenOf(String userId) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(userId)) return e.getKey();
        }
        return null;
    }

    JsonObject ticket(String woId) {
        return find(arr("tickets"), "woId", woId);
    }

    JsonObject subscribe(String subId) {
        return find(arr("subscribes"), "id", subId);
    }

    JsonObject areaNode(String id) {
        return find(arr("area"), "id", id);
    }

    JsonObject company(String id) {
        return find(arr("companies"), "id", id);
    }

    /** The project ids a user works for. */
    List<String> projectsOf(JsonObject user) {
        List<String> out = new ArrayList<>();
        JsonArray a = user.getAsJsonArray("projects");
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    /**
     * The identity status the app derives from a login: "0" not authenticated, "2" under review,
     * "3" passed, "-1" refused or expired.
     */
    static String identityStatus(JsonObject user) {
        JsonArray auths = user.getAsJsonArray("auths");
        if ("0".equals(s(user, "status")) || auths == null || auths.size() == 0) return "0";
        boolean reviewing = false;
        for (JsonElement e : auths) {
            String a = s(e.getAsJsonObject(), "auditStatus");
            if ("3".equals(a)) return "3";
            if ("2".equals(a)) reviewing = true;
        }
        return reviewing ? "2" : "-1";
    }

    // ---- helpers ---------------------------------------------------------------------------

    static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    static JsonArray array(JsonObject o, String key) {
        JsonArray a = o.getAsJsonArray(key);
        if (a == null) {
            a = new JsonArray();
            o.add(key, a);
        }
        return a;
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** A path stored in the seed ("/oss/...") becomes a URL on this server; URLs stay as they are. */
    String abs(String pathOrUrl) {
        if (pathOrUrl == null || pathOrUrl.isEmpty()) return "";
        return pathOrUrl.startsWith("/") ? httpBase + pathOrUrl : pathOrUrl;
    }

    /** The same for a comma-separated list. */
    String absList(String list) {
        if (list == null || list.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : list.split(",")) {
            if (p.isEmpty()) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(abs(p));
        }
        return sb.toString();
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return hex(b);
    }

    String newSmsCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String plain) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return hex(md.digest(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page (1-based) of a list; a page past the end is empty. */
    static <T> List<T> page(List<T> all, int pageNo, int size) {
        if (pageNo < 1) pageNo = 1;
        if (size < 1) size = 10;
        int from = (pageNo - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The objects of an array whose key equals value. */
    static List<JsonObject> where(JsonArray a, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(s(o, key))) out.add(o);
        }
        return out;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
