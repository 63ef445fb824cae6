/*
 * Asks the ticket server which users an order can be transferred to, and sorts the answer into
 * three groups. generateParams sends the order id and cached token. parseResponse reads the lower,
 * some and top arrays of the data object and passes each through parseList, which maps entries to
 * TurnUserInfo records. The resulting RetTurnList is read through getRet.
 */
package com.nornerel.download;

import com.nornerel.data.RetTurnList;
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

/**
 * 获取当前订单可转单对象
 */
public class TurnListElement extends BaseElement {
    private final String TAG = "TurnList";

    private String mOwner; // 用户帐号
    private String mTicket;

    private String woId;

    private RetTurnList mRet;

    private String mUrl;
    private String mAction = "Action.TurnList";

    public void setFixedParams(String owner, String token) {
        mOwner = owner;
        mTicket = token;
    }

    public void setParams(String woId) {
        this.woId = woId;
    }

    public RetTurnList getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_TICKET + "/wo/getUseRelationShip";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // woId is sent as set by setParams. If setParams was never called, a null value goes out.
        params.add(new BasicNameValuePair("woId", woId));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String responseStr) {
        LogUtils.d(TAG, "response:" + responseStr);
        try {
            // The result is created before parsing, so bad JSON still leaves a non-null
            // RetTurnList with no groups set.
            mRet = new RetTurnList();
            JSONObject response = new JSONObject(responseStr);
            mRet.setCode(response.optString("code"));
            mRet.setDescribe(response.optString("describe"));
            mRet.setVersionUpdate(response);

            JSONObject data = response.optJSONObject("data");
            if (data != null) {
                // Each group is parsed on its own. A reply holding only top gives null lower and
                // some lists and a filled top list.
                JSONArray jsonArray = data.optJSONArray("lower");
                mRet.setLower(parseList(jsonArray));

                jsonArray = data.optJSONArray("some");
                mRet.setSome(parseList(jsonArray));

                jsonArray = data.optJSONArray("top");
                mRet.setTop(parseList(jsonArray));

            }
            mRet.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }

    /**
     * Returns null, not an empty list, for a missing or zero-length array, so callers must
     * null-check each group before iterating.
     */
    private List<RetTurnList.TurnUserInfo> parseList(JSONArray jsonArray) {
        List<RetTurnList.TurnUserInfo> list = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // optJSONObject gives null for entries that are not objects, and those are
                // skipped. The list can therefore be shorter than the array: an array of four with
                // one string entry yields three records.
                JSONObject object = jsonArray.optJSONObject(i);
                if (object != null) {
                    RetTurnList.TurnUserInfo info = new RetTurnList.TurnUserInfo();
                    info.setId(object.optString("id"));
                    info.setUserName(object.optString("userName"));
                    info.setTelphone(object.optString("telphone"));
                    info.setAccType(object.optString("accType"));
                    // Every field is read with optString, so missing keys become empty strings
                    // rather than failing the parse.
                    info.setObjectId(object.optString("objectId"));
                    list.add(info);
                }
            }
        }
        return list;
    }
}
