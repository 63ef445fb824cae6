/*
 * Sends a completion request for one service record. setParams supplies the record id and type,
 * and generateParams sends them with the cached token and CacheUtils' stat parameters.
 * parseResponse reads only the code and describe fields of the reply into a RetBase. getUrl must
 * run before generateParams because the request log line uses mUrl, which only getUrl sets.
 */
package com.nornerel.download;

import com.nornerel.data.RetBase;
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

public class AftermarketFinishElement extends BaseElement {

    private final String TAG = "AftermarketFinish";

    private String mAction = "Action.AftermarketFinish";
    private String mId;
    private String mType;
    private String mToken;

    private RetBase mRet;

    private String mUrl;


    public AftermarketFinishElement() {

    }

    /**
     * 固定参数 每次都要传入
     *
     * @param token
     */
    public void setFixedParams(String token) {
        mToken = token;
    }

    /**
     * Both values go straight into the request; call this before generateParams or the id and type
     * pairs carry nulls.
     */
    public void setParams(String id, String type) {
        mId = id;
        mType = type;
    }

    public RetBase getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/subscribe/finishCustSerivce";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", mId));
        params.add(new BasicNameValuePair("type", mType));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // A new result is made on every parse; if the reply is not valid JSON, it stays
            // unfilled rather than keeping the previous one.
            mRet = new RetBase("TAG");
            JSONObject jo = new JSONObject(response);
            mRet.setCode(jo.optString("code"));
            mRet.setDescribe(jo.optString("describe"));
            mRet.setVersionUpdate(jo);
            mRet.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
