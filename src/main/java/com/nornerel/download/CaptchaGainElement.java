/*
 * Asks the personal server to issue a code for an account and wraps the JSON reply in a
 * RetGetAuth. setParams supplies the account and code type. getUrl and generateParams produce the
 * request, and parseResponse fills the result that getRet returns.
 */
package com.nornerel.download;

import com.nornerel.data.RetGetAuth;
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
 * 获取验证码
 */
public class CaptchaGainElement extends BaseElement{
    private final String TAG = "CaptchaGain";
    private String mAction = "Action.CaptchaGain";
    
    private String mUrl;

    private String mAccount;
    private String mType;
    
    private RetGetAuth mRetGetAuth;
    
    public void setParams(String account, String codeType){
        mAccount = account;
        mType = codeType;
    }
    
    public RetGetAuth getRet(){
        return mRetGetAuth;
    }
    
    @Override
    public String getUrl() {
        // mUrl is set only here, and generateParams logs it, so calling getUrl first keeps that
        // log line from showing a null address.
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/requestCode";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The account travels as passStatus and the code type as passType; the type string is sent
        // exactly as passed to setParams.
        params.add(new BasicNameValuePair("passStatus", mAccount));
        params.add(new BasicNameValuePair("passType", mType));
        
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String ret) {
        LogUtils.d(TAG, "response:" + ret);
        try {
            // The result object exists before the JSON is parsed, so on a JSONException the caller
            // still gets a RetGetAuth, but with no code or describe set.
            mRetGetAuth = new RetGetAuth();
            JSONObject json = new JSONObject(ret);
            // optString yields an empty string when a key is missing, so an absent code becomes ""
            // rather than null.
            mRetGetAuth.setCode(json.optString("code"));
            mRetGetAuth.setDescribe(json.optString("describe"));
            mRetGetAuth.setVersionUpdate(json);
            
            mRetGetAuth.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
