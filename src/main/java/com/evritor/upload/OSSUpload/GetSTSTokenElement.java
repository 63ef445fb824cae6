/*
 * Requests temporary STS credentials from the upload server. The request carries only the cached
 * token and the shared stat params, and the reply is read through parseResponseData, which maps it
 * onto an OSSTokenBean with Gson.
 */
package com.evritor.upload.OSSUpload;

import com.google.gson.Gson;
import com.nornerel.data.RetBase;
import com.nornerel.download.BaseElement;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetSTSTokenElement extends BaseElement {
    private final java.lang.String TAG = "GetSTSToken";
    @Deprecated
    private String mToken;
    private String mUrl;
    private String mAction;
    private RetBase mRet;
    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public GetSTSTokenElement(){
        // Fixed at construction with the current time in milliseconds, so instances built in
        // different milliseconds report different actions.
        mAction = "Action.GetSTSToken" + System.currentTimeMillis();
    }

    public RetBase getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_OSS_UPLOAD + "/imgInfo/getSTSToken";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // mUrl is set only by getUrl, so this log shows the URL only if getUrl ran first.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) { }

    @Override
    public String getAction() {
        return mAction;
    }

    public OSSTokenBean parseResponseData(String response){
        LogUtils.d(TAG, "response:" + response);
        OSSTokenBean data;
        try {
            // Any Gson failure is printed and the method returns null, so callers must handle a
            // null token bean.
            data = new Gson().fromJson(response, OSSTokenBean.class);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clear() {

    }

    public void setParams(String requestType) { }
}
