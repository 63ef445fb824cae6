/*
 * Sends an account and a user-entered code to the personal server's code-check endpoint and turns
 * the JSON reply into a RetVerifyAuth. The caller sets both values with setParams first. The
 * request side then calls getUrl and generateParams, parseResponse builds the result, and getRet
 * reads it back.
 */
package com.nornerel.download;

import com.nornerel.data.RetVerifyAuth;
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
 * 验证验证码
 */
public class CaptchaCheckElement extends BaseElement{
    private final String TAG = "CaptchaCheck";
    private String mAction = "Action.CaptchaCheck";
    
    private String mUrl;

    private String mAccount;
    private String mCode;
    
    private RetVerifyAuth mRetVerifyAuth;
    
    public void setParams(String account, String code){
        mAccount = account;
        mCode = code;
    }
    
    public RetVerifyAuth getRet(){
        return mRetVerifyAuth;
    }
    
    @Override
    public String getUrl() {
        // The address is rebuilt on every call, and it is the only place mUrl is assigned, so the
        // request logged in generateParams shows the address only if getUrl ran before it.
        mUrl = ConfigUtils.SERVER_PERSONAL + "/user/checkCode";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The account goes out under the key passStatus and the code under num; if setParams was
        // never called both values stay null.
        params.add(new BasicNameValuePair("passStatus", mAccount));
        params.add(new BasicNameValuePair("num", mCode));
        
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String ret) {
        LogUtils.d(TAG, "response:" + ret);
        try {
            // A new result replaces the old one before parsing, so a reply that is not valid JSON
            // leaves getRet returning an empty RetVerifyAuth rather than an earlier result.
            mRetVerifyAuth = new RetVerifyAuth();
            JSONObject json = new JSONObject(ret);
            mRetVerifyAuth.setCode(json.optString("code"));
            mRetVerifyAuth.setDescribe(json.optString("describe"));
            mRetVerifyAuth.setVersionUpdate(json);
            
            mRetVerifyAuth.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        // The action is the fixed prefix with getId() appended, so separate instances can carry
        // distinct action strings.
        return mAction + getId();
    }
}
