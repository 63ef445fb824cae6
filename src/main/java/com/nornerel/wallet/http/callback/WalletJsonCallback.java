package com.nornerel.wallet.http.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.nornerel.utils.LogUtils;

import okhttp3.ResponseBody;

/**
 * Base of the wallet callbacks: the JSON body becomes a T through Gson on the worker thread.
 * The screens judge the code; a body that cannot be parsed goes to onError.
 */
public abstract class WalletJsonCallback<T> extends AbsCallback<T> {

    private static final String TAG = "WalletCallback";

    private final Class<T> mClass;

    protected WalletJsonCallback(Class<T> clazz) {
        mClass = clazz;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("empty response");
        }
        try {
            T bean = new Gson().fromJson(body.string(), mClass);
            if (bean == null) {
                throw new IllegalStateException("empty response");
            }
            return bean;
        } finally {
            response.close();
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        LogUtils.e(TAG, "request failed: " + (e != null ? e.toString() : "code " + response.code()));
    }
}
