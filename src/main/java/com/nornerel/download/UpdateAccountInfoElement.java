/*
 * Updates the account's bound contact details on the personal-center server. setParams stores the
 * system account, phone and two email values. generateParams sends only the non-empty ones,
 * together with the cached user id and token. parseResponse keeps the reply's code and description
 * in a RetUpdatePersonalInfo that getRet returns.
 */
package com.nornerel.download;

import com.nornerel.data.RetUpdatePersonalInfo;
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
 * 修改绑定信息接口
 */
public class UpdateAccountInfoElement extends BaseElement {
    private final String TAG = "UpdateAccountInfo";

    private String mId;
    private String mToken;
    private String mAccount; // SysAccount
    private String mTel; // Tel
    private String mPEmail;
    private String mCEmail;

    private RetUpdatePersonalInfo mRetUpdatePersonalInfo;

    private String mUrl;
    private String mAction = "Action.UpdateAccountInfo";

    public void setFixedParams(String id, String token) {
        mId = id;
        mToken = token;
    }

    /**
     * Values stay until overwritten. A reused element resends earlier values unless they are
     * replaced with empty strings or null.
     */
    public void setParams(String account, String tel, String pEmail, String cEmail) {
        mAccount = account;
        mTel = tel;
        mPEmail = pEmail;
        mCEmail = cEmail;
    }

    public RetUpdatePersonalInfo getRet() {
        return mRetUpdatePersonalInfo;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/updateAccountInfo";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // userId and token are read from the cache each time params are built, so they reflect the
        // session at send time.
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Null or empty values are left out rather than sent blank. Example: setParams("", "123",
        // null, "") adds only tel besides userId, token and the stat params.
        if (mAccount != null && !mAccount.equals("")) {
            params.add(new BasicNameValuePair("sysAccount", mAccount));
        }
        if (mTel != null && !mTel.equals("")) {
            params.add(new BasicNameValuePair("tel", mTel));
        }
        if (mPEmail != null && !mPEmail.equals("")) {
            params.add(new BasicNameValuePair("pEmail", mPEmail));
        }
        if (mCEmail != null && !mCEmail.equals("")) {
            params.add(new BasicNameValuePair("cEmail", mCEmail));
        }
        CacheUtils.addStatParams(params);
        // mUrl is filled only by getUrl, so the logged address depends on getUrl having run first.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String responseStr) {
        LogUtils.d(TAG, "response:" + responseStr);
        try {
            // Created before parsing, so a reply that is not JSON leaves a result object with no
            // code rather than null.
            mRetUpdatePersonalInfo = new RetUpdatePersonalInfo();
            JSONObject response = new JSONObject(responseStr);
            mRetUpdatePersonalInfo.setCode(response.optString("code"));
            mRetUpdatePersonalInfo.setDescribe(response.optString("describe"));
            mRetUpdatePersonalInfo.setVersionUpdate(response);
            mRetUpdatePersonalInfo.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
