// Stand-in for OkGo 3.x: only the members this app calls, over OkHttp 3.
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

/** Hands the body over as a String. */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
