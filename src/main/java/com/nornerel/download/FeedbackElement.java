/*
 * Sends a feedback text from the user to the personal server and keeps the reply's code and
 * describe in a RetBase. setFixedParams gives the user name and setParams the content. The token
 * and user id come from CacheUtils when generateParams builds the request, and parseResponse
 * creates the result that getRet returns.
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
 * 意见反馈
 */
public class FeedbackElement extends BaseElement{
    private final String TAG = "Feedback";
    private String mAction = "Action.Feedback";
    
    private String mUrl;

    private String mUserId;
    private String mUserName;
    private String mToken;
    private String mContent;
    
    private RetBase mRetCommon;
    
    /**
     * Of these three values, only userName reaches the request; token and userId are read from
     * CacheUtils at request time.
     */
    public void setFixedParams(String userId, String userName, String token){
        mUserId = userId;
        mUserName = userName;
        mToken = token;
    }
    
    /**
     * The content is sent as given, with no length or emptiness check here.
     */
    public void setParams(String content){
        mContent = content;
    }
    
    public RetBase getRet(){
        return mRetCommon;
    }
    
    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/feedBack";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Reading the id from CacheUtils means the request follows the currently cached user,
        // whatever was given to setFixedParams.
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("userName", mUserName));
        params.add(new BasicNameValuePair("content", mContent));
        
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String ret) {
        LogUtils.d(TAG, "response:" + ret);
        try {
            // RetBase is built with this element's TAG, and the object exists before parsing, so
            // bad JSON leaves an empty result instead of the previous one.
            mRetCommon = new RetBase(TAG);
            JSONObject json = new JSONObject(ret);
            mRetCommon.setCode(json.optString("code"));
            mRetCommon.setDescribe(json.optString("describe"));
            mRetCommon.setVersionUpdate(json);
            
            mRetCommon.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
