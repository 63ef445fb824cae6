package com.evritor.models;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.module.servant.R;
import com.nornerel.activity.MainApplication;
import com.nornerel.data.RetLogin;
import com.nornerel.download.HttpDownload;
import com.nornerel.download.LoginElement;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.MD5;
import com.nornerel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The login state of the app. login() posts the account to SERVER_LOGIN/user/login through
 * LoginElement; when the server can't be reached, login(acc, pwd) falls back to the last online
 * login stored for the same account and password (offline login).
 * Listeners hear each result (login, failure, offline login) on the main thread, not the start.
 */
public class LoginModel {

    private static final String TAG = "LoginModel";

    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOGIN = 2;
    public static final int STATUS_LOGIN_FAILED = 3;
    public static final int STATUS_OFFLINE_LOGIN = 4;

    /** Second argument of onLoginStatusChanged: why a login failed (0 when it did not). */
    public static final int REASON_NONE = 0;
    public static final int REASON_USER_OR_PWD = 1;     // server code "100"
    public static final int REASON_SERVER = 2;          // any other server code
    public static final int REASON_NETWORK = 3;         // server not reached

    private static LoginModel sInstance;

    private final List<LoginStatusChangedListener> mListeners = new ArrayList<LoginStatusChangedListener>();
    private int mStatus = STATUS_NONE;
    private LoginElement mElement;      // the request in flight; older answers are dropped

    public interface LoginStatusChangedListener {
        /**
         * @param status  STATUS_LOGIN, STATUS_LOGIN_FAILED or STATUS_OFFLINE_LOGIN
         * @param reason  REASON_* for a failure, else REASON_NONE
         * @param message error_user_or_pwd for a wrong account or password, else the server's text
         */
        void onLoginStatusChanged(int status, int reason, String message);
    }

    public static synchronized LoginModel getInstance() {
        if (sInstance == null) {
            sInstance = new LoginModel();
        }
        return sInstance;
    }

    private LoginModel() {
    }

    /** Logs in, falling back to an offline login when the server can't be reached. */
    public void login(String account, String pwd) {
        login(account, pwd, true);
    }

    /**
     * Logs in. With allowOffline false an unreachable server is a failure.
     */
    public void login(final String account, final String pwd, final boolean allowOffline) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    login(account, pwd, allowOffline);
                }
            });
            return;
        }
        final Context context = MainApplication.getInstance();
        final LoginElement element = new LoginElement();
        element.setFixedParams(Utils.getVersionName(context));
        element.setParams(account, pwd);
        mElement = element;
        mStatus = STATUS_LOADING;

        HttpDownload download = new HttpDownload(new HttpDownload.OnDownloadFinishedListener() {
            @Override
            public void onDownloadFinished(String action, int ret, String desc) {
                if (element != mElement) {
                    return;
                }
                mElement = null;
                LogUtils.d(TAG, "finished:" + ret + "," + desc);
                if (ret == HttpDownload.TASK_OK) {
                    onResponse(context, account, pwd, element.getRet());
                } else if ((ret == HttpDownload.TASK_HTTP || ret == HttpDownload.TASK_EXCEPTION) && allowOffline) {
                    offlineLogin(context, account, pwd);
                } else {
                    setStatus(STATUS_LOGIN_FAILED, REASON_NETWORK, context.getString(R.string.error_login));
                }
            }
        });
        download.downloadTask(element);
    }

    private void onResponse(Context context, String account, String pwd, RetLogin ret) {
        String code = ret == null ? null : ret.getCode();
        if ("000".equals(code) && ret.getLoginInfo() != null) {
            RetLogin.LoginInfo info = ret.getLoginInfo();
            LoginCacheUtil.setLoginInfo(info);
            LoginCacheUtil.save(context, account, MD5.getMD5(pwd), info);
            CacheUtils.setLoginInfo(info);
            Utils.savePassCode(context, info.getPrivateVal(), info.getPrivateNum());
            CacheUtils.setOfflineLogin(false);
            setStatus(STATUS_LOGIN, REASON_NONE, ret.getDescribe());
        } else if ("100".equals(code)) {
            setStatus(STATUS_LOGIN_FAILED, REASON_USER_OR_PWD, context.getString(R.string.error_user_or_pwd));
        } else {
            String describe = ret == null ? null : ret.getDescribe();
            setStatus(STATUS_LOGIN_FAILED, REASON_SERVER,
                    describe == null || describe.equals("") ? context.getString(R.string.error_login) : describe);
        }
    }

    private void offlineLogin(Context context, String account, String pwd) {
        RetLogin.LoginInfo info = LoginCacheUtil.load(context, account, MD5.getMD5(pwd));
        if (info == null) {
            setStatus(STATUS_LOGIN_FAILED, REASON_NETWORK, context.getString(R.string.error_login));
            return;
        }
        LoginCacheUtil.setLoginInfo(info);
        CacheUtils.setLoginInfo(info);
        Utils.savePassCode(context, info.getPrivateVal(), info.getPrivateNum());
        // After setLoginInfo, which clears the flag.
        CacheUtils.setOfflineLogin(true);
        setStatus(STATUS_OFFLINE_LOGIN, REASON_NONE, "");
    }

    /** Drops the current login (the stored copy for offline login stays). */
    public void logout() {
        mElement = null;
        mStatus = STATUS_NONE;
        LoginCacheUtil.setLoginInfo(null);
        CacheUtils.setLoginInfo(null);
        CacheUtils.setOfflineLogin(false);
    }

    private void setStatus(int status, int reason, String message) {
        mStatus = status;
        // A copy: listeners remove themselves while being told.
        List<LoginStatusChangedListener> listeners;
        synchronized (mListeners) {
            listeners = new ArrayList<LoginStatusChangedListener>(mListeners);
        }
        for (LoginStatusChangedListener listener : listeners) {
            listener.onLoginStatusChanged(status, reason, message);
        }
    }

    public boolean isNone() {
        return mStatus == STATUS_NONE;
    }

    public boolean isLoading() {
        return mStatus == STATUS_LOADING;
    }

    public boolean isLogin() {
        return mStatus == STATUS_LOGIN;
    }

    public boolean isLoginFailed() {
        return mStatus == STATUS_LOGIN_FAILED;
    }

    public boolean isOfflineLogin() {
        return mStatus == STATUS_OFFLINE_LOGIN;
    }

    public void addLoginStatusChangedListener(LoginStatusChangedListener listener) {
        synchronized (mListeners) {
            if (listener != null && !mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    public void removeLoginStatusChangedListener(LoginStatusChangedListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    public void clearLoginStatusChangedListener() {
        synchronized (mListeners) {
            mListeners.clear();
        }
    }
}
