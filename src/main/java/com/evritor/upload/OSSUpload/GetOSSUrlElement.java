/*
 * Requests an upload bucket and object key from the upload server for one request type. getUrl
 * builds the endpoint into mUrl, generateParams sends the cached token, the request type and the
 * shared stat params, and the reply is read either by parseResponse into a RetOSSUrl or by
 * parseResponseData straight into an OSSBucketBean with Gson.
 */
package com.evritor.upload.OSSUpload;

import com.google.gson.Gson;
import com.nornerel.download.BaseElement;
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

public class GetOSSUrlElement extends BaseElement {
    private final java.lang.String TAG = "GetOSSUrl";
    @Deprecated
    private String mToken;
    private String mUrl;
    private String mAction ="Action.GetOSSUrl";
    private String requestType;
    private RetOSSUrl mRet;
    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String requestType) {
        this.requestType = requestType;
    }

    public RetOSSUrl getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        // Rebuilt on every call and kept in mUrl; generateParams only logs mUrl, so its log shows
        // the URL only if getUrl ran first.
        mUrl = ConfigUtils.SERVER_OSS_UPLOAD + "/imgInfo/getOssUrl";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
        // Stays null until setParams is called.
        params.add(new BasicNameValuePair("requestType",requestType));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            mRet = new RetOSSUrl();
            JSONObject outer = new JSONObject(response);
            // optString gives an empty string instead of failing when code or describe is absent.
            mRet.setCode(outer.optString("code"));
            mRet.setDescribe(outer.optString("describe"));
            mRet.setVersionUpdate(outer);
            // getJSONObject throws JSONException when "data" is missing or not an object, and the
            // catch then leaves mRet with only code and describe set.
            JSONObject data = outer.getJSONObject("data");
            if(data != null){
                OSSBucketBean bucket = new OSSBucketBean();
                mRet.setInfo(bucket);
                bucket.setBucket(data.optString("bucket"));
                bucket.setKey(data.optString("key"));
            }

            mRet.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        // The base element's getId() is appended to the fixed prefix.
        return mAction + getId();
    }

    public OSSBucketBean parseResponseData(String response){
        LogUtils.d(TAG, "response:" + response);
        OSSBucketBean data;
        try {
            // Any Gson failure is printed and turns into a null result.
            data = new Gson().fromJson(response, OSSBucketBean.class);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clear() {

    }
}
