/*
 * Submits the transfer of an order from one party to another to the ticket server's turnSrsWo
 * endpoint. setParams stores the order id, the transferring party, the receiving party and a
 * remark. generateParams sends all four with the cached token. parseResponse records the server's
 * code and description in a RetBase that getRet returns.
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

/**
 * 转单
 */
public class TurnElement extends BaseElement {
    private final String TAG = "Turn";

    private String mOwner; // 用户帐号
    private String mTicket;

    private String woId;
    private String turnBy;
    private String acceptBy;
    private String remark;

    private RetBase mRet;

    private String mUrl;
    private String mAction = "Action.Turn";

    /**
     * Lets a caller replace the prefix used by getAction.
     */
    public void setAction(String action) {
        mAction = action;
    }

    public void setFixedParams(String owner, String token) {
        mOwner = owner;
        mTicket = token;
    }

    public void setParams(String woId, String turnBy, String acceptBy, String remark) {
        this.woId = woId;
        this.turnBy = turnBy;
        this.acceptBy = acceptBy;
        this.remark = remark;
    }

    public RetBase getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_TICKET + "/wo/turnSrsWo";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        // All four values are added on every call, with no empty check, so an empty remark is
        // still sent as a pair with an empty value, and a null value is passed through.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("woId", woId));
        params.add(new BasicNameValuePair("turnBy", turnBy));
        params.add(new BasicNameValuePair("acceptBy", acceptBy));
        params.add(new BasicNameValuePair("remark", remark));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String responseStr) {
        LogUtils.d(TAG, "response:" + responseStr);
        try {
            // Building the result first means malformed JSON leaves a RetBase with no code rather
            // than a null result.
            mRet = new RetBase(TAG);
            JSONObject response = new JSONObject(responseStr);
            mRet.setCode(response.optString("code"));
            mRet.setDescribe(response.optString("describe"));
            mRet.setVersionUpdate(response);
            mRet.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        // Example: "Action.Turn" with getId() of 4 gives "Action.Turn4".
        return mAction + getId();
    }
}
