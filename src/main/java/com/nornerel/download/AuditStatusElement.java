/*
 * Fetches the audit status of each identity for the cached token. generateParams sends only the
 * token plus CacheUtils' stat parameters. getUrl sets the endpoint under ConfigUtils.SERVER_LOGIN
 * that the request log reads, so it must run first. parseResponse turns the data array into a list
 * of RetLogin.IdentityInfo stored on a RetAuditStatus, with only each entry's custIdentity and
 * auditStatus filled here.
 */
package com.nornerel.download;

import com.nornerel.data.RetAuditStatus;
import com.nornerel.data.RetLogin;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuditStatusElement extends BaseElement {

    private final String TAG = "AuditStatus";

    private String mAction = "Action.AuditStatus";
    private String mToken;

    private RetAuditStatus mRetAuditStatus;

    private String mUrl;


    public AuditStatusElement() {

    }

    /**
     * 固定参数 每次都要传入
     *
     * @param token
     */
    public void setFixedParams(String token) {
        mToken = token;
    }

    public RetAuditStatus getRet() {
        return mRetAuditStatus;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_LOGIN + "/user/getUserAuditStatus";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            mRetAuditStatus = new RetAuditStatus();
            JSONObject jo = new JSONObject(response);
            mRetAuditStatus.setCode(jo.optString("code"));
            mRetAuditStatus.setDescribe(jo.optString("describe"));
            mRetAuditStatus.setVersionUpdate(jo);
            // No list is set when data is absent or not an array; an empty array sets an empty
            // list.
            JSONArray joData = jo.optJSONArray("data");
            if (null != joData) {
                List<RetLogin.IdentityInfo> list = new ArrayList<RetLogin.IdentityInfo>();
                mRetAuditStatus.setIdentity(list);

                for (int i = 0; i < joData.length(); i++) {
                    // A non-object element throws and the catch ends parsing. Earlier entries
                    // remain, that one and later ones are lost, and print is skipped.
                    JSONObject obj = joData.getJSONObject(i);
                    if (null != obj) {
                        RetLogin.IdentityInfo identityInfo = new RetLogin.IdentityInfo();
                        identityInfo.setCustIdentity(obj.optString("custIdentity"));
                        identityInfo.setAuditStatus(obj.optString("auditStatus"));
                        // The entry is added only after both fields are set; missing keys give
                        // empty strings via optString.
                        list.add(identityInfo);
                    }
                }
            }
            mRetAuditStatus.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
