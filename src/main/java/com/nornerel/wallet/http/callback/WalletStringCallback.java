package com.nornerel.wallet.http.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.nornerel.utils.LogUtils;

/**
 * A wallet answer handed over as its JSON text; the screens parse it.
 */
public abstract class WalletStringCallback extends StringCallback {

    private static final String TAG = "WalletCallback";

    @Override
    public void onError(Response<String> response) {
        Throwable e = response.getException();
        LogUtils.e(TAG, "request failed: " + (e != null ? e.toString() : "code " + response.code()));
    }
}
