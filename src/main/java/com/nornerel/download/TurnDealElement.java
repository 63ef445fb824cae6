/*
 * Sends the current user's answer to a transferred order, accept or reject, to the ticket server's
 * doWoTurn endpoint. setParams stores the transfer id and operation type. generateParams sends
 * them with the cached user id and token. parseResponse keeps only the reply's code and
 * description in a RetBase.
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
 * 处理转单（接受或拒绝）
 */
public class TurnDealElement extends BaseElement {
    private final String TAG = "TurnDeal";

    /**
     * These are the opType values for setParams. getType returns the stored value, so a caller can
     * tell which answer a finished request carried.
     */
    public static final String TYPE_ACCEPT = "1";
    public static final String TYPE_REJECT = "2";

    private String mOwner; // 用户帐号
    private String mTicket;

    private String id;
    private String opType;

    private RetBase mRet;

    private String mUrl;
    private String mAction = "Action.TurnDeal";

    /**
     * Replaces the prefix that getAction joins with getId().
     */
    public void setAction(String action) {
        mAction = action;
    }

    public void setFixedParams(String owner, String token) {
        mOwner = owner;
        mTicket = token;
    }

    public void setParams(String id, String opType) {
        this.id = id;
        this.opType = opType;
    }

    public String getType() {
        return opType;
    }

    public RetBase getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_TICKET + "/wo/doWoTurn";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("owner", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // id and opType are sent exactly as given, null included. Nothing restricts opType to the
        // two constants.
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("opType", opType));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String responseStr) {
        LogUtils.d(TAG, "response:" + responseStr);
        try {
            // The result exists before parsing starts, so an unparsable reply yields a RetBase
            // without a code instead of null.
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
        // Example: the default prefix with getId() of 5 gives "Action.TurnDeal5".
        return mAction + getId();
    }
}
