/*
 * Holds the current login in a static field and keeps one stored copy of the last online login in
 * private preferences: the account, the password MD5 and the login as JSON in the server's "data"
 * shape. save writes all three; load returns the stored login only when both account and MD5
 * match, rebuilding it through the login response parser. setStatus changes the login in memory
 * and, for the same user id, in the stored copy. sContext is set only by save or load, so before
 * either runs setStatus changes memory alone.
 */
package com.evritor.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornerel.data.RetLogin;
import com.nornerel.download.LoginElement;
import com.nornerel.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The login held by the app. The current login lives in memory (null when logged out); the last
 * online login is also kept in preferences, keyed by account and password MD5, for offline login.
 */
public class LoginCacheUtil {

    private static final String TAG = "LoginCache";
    private static final String PREFS = "login_cache";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PWD = "pwd";
    private static final String KEY_INFO = "info";

    /**
     * Null means logged out.
     */
    private static RetLogin.LoginInfo sLoginInfo;
    private static Context sContext;

    public static RetLogin.LoginInfo getLoginInfo() {
        return sLoginInfo;
    }

    /**
     * Package-private, so only code in this package replaces the current login.
     */
    static void setLoginInfo(RetLogin.LoginInfo info) {
        sLoginInfo = info;
    }

    /**
     * Sets the identity status of the current login, in memory and in the stored copy.
     */
    public static void setStatus(String status) {
        if (sLoginInfo == null) {
            return;
        }
        sLoginInfo.setStatus(status);
        // Null until save or load has run; then only the in-memory status changes.
        if (sContext != null) {
            SharedPreferences sp = prefs(sContext);
            String saved = sp.getString(KEY_INFO, null);
            if (saved != null) {
                try {
                    JSONObject data = new JSONObject(saved);
                    // The stored copy is changed only when it belongs to the user now logged in; a
                    // different id leaves it untouched.
                    if (sLoginInfo.getId() != null && sLoginInfo.getId().equals(data.optString("id"))) {
                        data.put("status", status);
                        sp.edit().putString(KEY_INFO, data.toString()).apply();
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "setStatus:" + e.getMessage());
                }
            }
        }
    }

    /**
     * Stores an online login for later offline logins. pwdMd5 is the MD5 of the typed password.
     */
    static void save(Context context, String account, String pwdMd5, RetLogin.LoginInfo info) {
        // The application context goes into the static field so no shorter-lived context, such as
        // an activity, is held; the given one is the fallback when it is null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            // One edit writes the three keys together, so account, password and login stay
            // consistent with each other.
            prefs(context).edit()
                    .putString(KEY_ACCOUNT, account)
                    .putString(KEY_PWD, pwdMd5)
                    .putString(KEY_INFO, toJson(info).toString())
                    .apply();
        } catch (JSONException e) {
            // toJson failed, so nothing is written.
            LogUtils.e(TAG, "save:" + e.getMessage());
        }
    }

    /**
     * The stored login when account and password match the last online login, else null.
     */
    static RetLogin.LoginInfo load(Context context, String account, String pwdMd5) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = prefs(context);
        String saved = sp.getString(KEY_INFO, null);
        // Any mismatch gives null, e.g. the right account with another password; the MD5 is
        // compared ignoring case so upper- and lower-case hex agree.
        if (saved == null || account == null || pwdMd5 == null
                || !account.equals(sp.getString(KEY_ACCOUNT, null))
                || !pwdMd5.equalsIgnoreCase(sp.getString(KEY_PWD, null))) {
            return null;
        }
        // Parsed back through the login response parser, so both paths fill LoginInfo alike.
        try {
            // Wrapped as a response with code "000" and the saved object as "data", the shape
            // parseResponse reads from the server.
            JSONObject response = new JSONObject();
            response.put("code", "000");
            response.put("data", new JSONObject(saved));
            LoginElement element = new LoginElement();
            element.parseResponse(response.toString());
            return element.getRet() == null ? null : element.getRet().getLoginInfo();
        } catch (JSONException e) {
            // An unreadable stored string means no offline login is possible.
            LogUtils.e(TAG, "load:" + e.getMessage());
            return null;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The login as the server's "data" object (same field names). */
    private static JSONObject toJson(RetLogin.LoginInfo info) throws JSONException {
        JSONObject data = new JSONObject();
        // org.json drops a key whose value is null, so null fields are simply absent from the
        // stored object.
        data.put("id", info.getId());
        data.put("account", info.getAccount());
        data.put("nickName", info.getNickName());
        data.put("userName", info.getUserName());
        data.put("userPwd", info.getUserPwd());
        data.put("tel", info.getTel());
        data.put("pEmail", info.getPEmail());
        data.put("cEmail", info.getCEmail());
        data.put("status", info.getStatus());
        data.put("token", info.getToken());
        data.put("ticket", info.getTicket());
        data.put("auditDesc", info.getAuditDesc());
        data.put("privateVal", info.getPrivateVal());
        data.put("privateNum", info.getPrivateNum());
        data.put("accType", info.getAccType());
        List<RetLogin.ProjectInfo> projects = info.getProject();
        // The arrays are written only for non-null lists, so a login without projects stores no
        // projectList key.
        if (projects != null) {
            JSONArray array = new JSONArray();
            for (RetLogin.ProjectInfo p : projects) {
                JSONObject o = new JSONObject();
                o.put("id", p.getId());
                o.put("projectCode", p.getProjectCode());
                o.put("projectName", p.getProjectName());
                // A null subjectId is stored as "" so the key is always present in each project.
                o.put("subjectId", p.getSubjectId() == null ? "" : p.getSubjectId());
                array.put(o);
            }
            data.put("projectList", array);
        }
        List<RetLogin.IdentityInfo> identities = info.getIdentity();
        if (identities != null) {
            JSONArray array = new JSONArray();
            for (RetLogin.IdentityInfo i : identities) {
                JSONObject o = new JSONObject();
                o.put("custIdentity", i.getCustIdentity());
                o.put("auditStatus", i.getAuditStatus());
                array.put(o);
            }
            data.put("custList", array);
        }
        return data;
    }
}
