/*
 * Sends a new personality signature for the current user to the personal-center server and records
 * only the outcome. setParams stores the text, and generateParams posts it with the cached token.
 * parseResponse fills a RetGetAuth with code, describe and version data; no "data" field is read.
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

public class SignatureElement extends BaseElement{
    private final String  TAG = "CaptchaGain";
    private String mUrl;
    private String personalitySignature;

    private String mAction = "Action.CaptchaGain";
    private RetGetAuth mRetGetAuth;

   
    public SignatureElement(){
    }


    public void setParams(String signature){
        personalitySignature = signature;

    }

    public RetGetAuth getRet(){
        return mRetGetAuth;
    }

    @Override
    public String getUrl() {
        mUrl =  ConfigUtils.SERVER_PERSONAL + "/personalCenter/updatePersionalitySignature";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
    
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The text is sent as given; a null signature goes into the pair unchanged.
        params.add(new BasicNameValuePair("personalitySignature", personalitySignature));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);

        try {
            // A fresh result is created for each reply, so a failed parse leaves an empty result
            // rather than the previous one.
            mRetGetAuth = new RetGetAuth();
            JSONObject jsonObj = new JSONObject(response);
            mRetGetAuth.setCode(jsonObj.optString("code"));
            mRetGetAuth.setDescribe(jsonObj.optString("describe"));
            mRetGetAuth.setVersionUpdate(jsonObj);
            // Runs only after all three fields are set, and is skipped when the reply is not JSON.
            mRetGetAuth.print();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
