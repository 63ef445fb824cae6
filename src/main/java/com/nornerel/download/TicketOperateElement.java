/*
 * Builds and parses a request that applies an operation, identified by operateId, to the order
 * woId on the ticket server's doOperate endpoint. A caller sets the ids with setParams and may add
 * money, image, description or delivery values. The BaseElement hooks getUrl and generateParams
 * then supply the request, and the reply text goes to parseResponse, whose result getRet exposes.
 * Optional values are sent only when they are non-empty.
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
 * 操作申告单的通用接口
 */
public class TicketOperateElement extends BaseElement {
    private final String TAG = "TicketOperate";

    private String operateId;
    private String woId;
    private String money;
    private String imgId;
    private String description;
    private String deliveryCode;
    private String deliveryName;
    private String deliveryNo;

    private RetBase mRet;

    private String mUrl;
    private String mAction = "Action.TicketOperate";
    @Deprecated
    private String mToken;

    /**
     * Resets money, image id and description to empty so a reused element does not resend them,
     * but leaves the three delivery fields unchanged. Call it before setExtraParams, because
     * calling it afterwards wipes those extras.
     */
    public void setParams(String operateId, String woId) {
        this.operateId = operateId;
        this.woId = woId;
        money = "";
        imgId = "";
        description = "";
    }

    public void setExtraParams(String money, String imgId, String description) {
        this.money = money;
        this.imgId = imgId;
        this.description = description;
    }

    public void setExtraParams2(String deliveryCode, String deliveryName, String deliveryNo) {
        this.deliveryCode = deliveryCode;
        this.deliveryName = deliveryName;
        this.deliveryNo = deliveryNo;
    }

    public RetBase getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_TICKET + "/orderEngine/doOperate";
        return mUrl;
    }

    /**
     * The token, operateId and woId are always added, even when null. Every other field is added
     * only when it is neither null nor empty. An element that had only setParams called sends
     * these three pairs plus whatever addStatParams appends.
     */
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("operateId", operateId));
        params.add(new BasicNameValuePair("woId", woId));
        if (money != null && !money.equals("")) {
            params.add(new BasicNameValuePair("money", money));
        }
        if (imgId != null && !imgId.equals("")) {
            params.add(new BasicNameValuePair("imgId", imgId));
        }
        if (description != null && !description.equals("")) {
            params.add(new BasicNameValuePair("description", description));
        }
        if (deliveryCode != null && !deliveryCode.equals("")) {
            params.add(new BasicNameValuePair("deliveryCode", deliveryCode));
        }
        if (deliveryName != null && !deliveryName.equals("")) {
            params.add(new BasicNameValuePair("deliveryName", deliveryName));
        }
        if (deliveryNo != null && !deliveryNo.equals("")) {
            params.add(new BasicNameValuePair("deliveryNo", deliveryNo));
        }
        CacheUtils.addStatParams(params);
        // mUrl is assigned only in getUrl, so this log shows the endpoint only if getUrl already
        // ran on this instance.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String responseStr) {
        LogUtils.d(TAG, "response:" + responseStr);
        try {
            // The result object is created before parsing, so a reply that is not valid JSON
            // leaves getRet returning a RetBase with no code set, rather than null. optString
            // turns missing keys into empty strings.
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

    /**
     * Example: with the prefix "Action.TicketOperate" and getId() giving 7, the result is
     * "Action.TicketOperate7".
     */
    @Override
    public String getAction() {
        return mAction + getId();
    }
}
