package com.nornerel.http.callback;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.module.servant.R;
import com.nornerel.utils.ErrorUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * Base of the app's OkGo callbacks: the body (JSON with a top-level "code") is parsed into T on
 * the worker thread; a body that is not a JSON object goes to onError. Code "10000" (logged in
 * elsewhere, or the login timed out) is handled here as the older version did: a toast and
 * Utils.loginTimeout. Callers call super.onSuccess first and skip that code themselves.
 * A null context (requests with no screen) leaves "10000" to the log only.
 */
public abstract class BaseCallback<T> extends AbsCallback<T> {

    public static final String CODE_LOGIN_TIMEOUT = "10000";

    private static final String TAG = "BaseCallback";

    protected final Context mContext;
    private volatile String mCode;

    public BaseCallback(Context context) {
        mContext = context;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("empty response");
        }
        String text;
        try {
            text = body.string();
        } finally {
            response.close();
        }
        mCode = new JSONObject(text).optString("code");
        T ret = parse(text);
        if (ret == null) {
            throw new IllegalStateException("response not parsed: " + text);
        }
        return ret;
    }

    /**
     * Builds the result from the response body (worker thread).
     */
    protected abstract T parse(String body) throws Exception;

    @Override
    public void onSuccess(Response<T> response) {
        if (CODE_LOGIN_TIMEOUT.equals(mCode)) {
            LogUtils.e(TAG, "login timeout (" + mCode + ")");
            if (mContext != null) {
                ErrorUtils.showToastLong(mContext, R.string.error_login_timeout, mCode);
                Utils.loginTimeout(mContext);
            }
        }
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        LogUtils.e(TAG, "request failed: " + (e != null ? e.toString() : "code " + response.code()));
    }
}
