/*
 * Describes one server request for account details. getUrl builds the endpoint under
 * ConfigUtils.SERVER_PERSONAL. generateParams supplies the cached user id and token plus
 * CacheUtils' shared stat parameters, and parseResponse turns the JSON reply into a RetAccountInfo
 * that getRet hands back. Call getUrl before generateParams, because the request log line reads
 * mUrl and only getUrl assigns it. Each parseResponse call replaces the previous result object.
 */
package com.nornerel.download;

import com.nornerel.data.RetAccountInfo;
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

public class AccountInfoElement extends BaseElement {

    private final String TAG = "AccountInfo";

    private String mAction = "Action.AccountInfo";
    private String mId;
    private String mToken;

    private RetAccountInfo mRetAccountInfo;

    private String mUrl;


    public AccountInfoElement() {

    }

    /**
     * 固定参数 每次都要传入
     *
     * @param id
     * @param token
     */
    public void setFixedParams(String id, String token) {
        mId = id;
        mToken = token;
    }

    public RetAccountInfo getRet() {
        return mRetAccountInfo;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/accountInfo";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result is created before any parsing, so a reply that is not valid JSON leaves
            // getRet returning a fresh, unfilled RetAccountInfo rather than the previous result.
            mRetAccountInfo = new RetAccountInfo();
            JSONObject jo = new JSONObject(response);
            mRetAccountInfo.setCode(jo.optString("code"));
            mRetAccountInfo.setDescribe(jo.optString("describe"));
            mRetAccountInfo.setVersionUpdate(jo);
            // getJSONObject throws when data is missing or is not an object. The catch below then
            // leaves the result with code and describe set but no account info, and print is
            // skipped.
            JSONObject joData = jo.getJSONObject("data");
            if (null != joData) {
                RetAccountInfo.AccountInfo accountInfo = new RetAccountInfo.AccountInfo();
                mRetAccountInfo.setAccountInfo(accountInfo);

                // optString yields an empty string for a missing key, so absent fields arrive as
                // "" rather than null.
                accountInfo.setUserId(joData.optString("userId"));
                accountInfo.setSysAccount(joData.optString("sysAccount"));
                accountInfo.setTel(joData.optString("tel"));
                accountInfo.setPEmail(joData.optString("pEmail"));
                accountInfo.setCEmail(joData.optString("cEmail"));
            }
            mRetAccountInfo.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
