/*
 * Registers a push client id for the cached user together with device details. setParams stores
 * the cid, and generateParams sends it with the user id as objectId, the cached token, fixed os
 * and clientType values, the Android release string, the app version and CacheUtils' stat
 * parameters. parseResponse keeps only the code and describe of the reply in a RetBindPushId.
 * getUrl must run before generateParams, since the request log reads mUrl, which only getUrl sets.
 */
package com.nornerel.download;

import android.os.Build;

import com.nornerel.data.RetBindPushId;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class BindPushIdElement extends BaseElement {

    private final String TAG = "BindPushId";

    private String mAction = "Action.BindPushId";
    private String mId;
    private String mToken;
    private String mCid;

    private RetBindPushId mRetBindPushId;

    private String mUrl;


    public BindPushIdElement() {

    }

    /**
     * 固定参数 每次都要传入
     *
     * @param id    不再使用
     * @param token
     */
    @Deprecated
    public void setFixedParams(String id, String token) {
        mId = id;
        mToken = token;
    }

    /**
     * Call this before generateParams, since the cid pair is built from this field when the
     * parameters are generated.
     */
    public void setParams(String cid) {
        mCid = cid;
    }

    public RetBindPushId getRet() {
        return mRetBindPushId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PUSH + "/personalCenter/updateMobileInfo";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("cid", mCid));
        params.add(new BasicNameValuePair("objectId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("os", "1"));
        params.add(new BasicNameValuePair("clientType", "C4")); // 客户端类型
        // Build.VERSION.RELEASE is the user-visible Android version string of the device.
        params.add(new BasicNameValuePair("osVersion", Build.VERSION.RELEASE));
        params.add(new BasicNameValuePair("version", CacheUtils.getAppVersion()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result is replaced on each parse, so a reply that is not valid JSON leaves an
            // unfilled result rather than the previous one.
            mRetBindPushId = new RetBindPushId();
            JSONObject jo = new JSONObject(response);
            mRetBindPushId.setCode(jo.optString("code"));
            mRetBindPushId.setDescribe(jo.optString("describe"));
            mRetBindPushId.setVersionUpdate(jo);
            mRetBindPushId.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
