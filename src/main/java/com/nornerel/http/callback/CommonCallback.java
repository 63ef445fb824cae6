package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetBase;

import org.json.JSONObject;

/**
 * For requests answered with code and describe only (the common part every Element reads).
 * The context may be null.
 */
public class CommonCallback extends BaseCallback<RetBase> {

    private static final String TAG = "Common";

    public CommonCallback(Context context) {
        super(context);
    }

    @Override
    protected RetBase parse(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        RetBase ret = new RetBase(TAG);
        ret.setCode(json.optString("code"));
        ret.setDescribe(json.optString("describe"));
        ret.setVersionUpdate(json);
        ret.print();
        return ret;
    }
}
