/*
 * Builds the location-upload request and reads its reply, as one BaseElement. Callers set the user
 * id, token, latitude and longitude first; getUrl, generateParams and parseResponse then run in
 * that order, and getRet exposes the parsed result. getUrl stores the URL in mUrl, which
 * generateParams uses only for its debug log line.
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
 * 上传位置
 *
 */
public class UploadLocationElement extends BaseElement {

    private final String TAG = "UploadLocation";

    private String mAction = "Action.UploadLocation";

    private String mLatitude;

    private String mLongitude;

    private String mId;

    private String mToken;
    private String mUrl;
    private RetBase mRetCommon;

    /**
     * 空构造函数
     */
    public UploadLocationElement() {

    }


    /**
     * 固化参数
     *
     * @param id    用户ID
     * @param token auth token,验证用户信息令牌
     */
    public void setFixedParams(String id, String token) {
        this.mId = id;
        this.mToken = token;
    }

    /**
     * 设置参数
     *
     * @param latitude  上传纬度
     * @param longitude 上传经度
     */
    public void setParams(String latitude, String longitude) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
    }

    /**
     * 获取上传结果
     *
     * @return RetBase
     */
    public RetBase getRet() {
        return mRetCommon;
    }

    @Override
    public String getUrl() {
        // The URL is kept in mUrl so that generateParams can log it; if generateParams runs before
        // getUrl, the log shows a null URL.
        mUrl = ConfigUtils.SERVER_LOCATION + "/personalCenter/updateLocation";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();

        urlParameters.add(new BasicNameValuePair("latitude", mLatitude));
        urlParameters.add(new BasicNameValuePair("longitude", mLongitude));
        urlParameters.add(new BasicNameValuePair("objectId", mId));
        urlParameters.add(new BasicNameValuePair("token", CacheUtils.getToken()));

        // The list is handed to CacheUtils.addStatParams before it is logged and returned, so
        // whatever that call adds is both logged and sent.
        CacheUtils.addStatParams(urlParameters);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, urlParameters));
        return urlParameters;
    }

    @Override
    public void parseResponse(String string) {
        LogUtils.d(TAG, "response:" + string);

        try {
            // The result object is created before the JSON is parsed, so on malformed text getRet
            // returns a fresh RetBase with nothing set; optString gives "" for a missing key.
            mRetCommon = new RetBase(TAG);
            JSONObject jsonResult = new JSONObject(string);
            mRetCommon.setCode(jsonResult.optString("code"));
            mRetCommon.setDescribe(jsonResult.optString("describe"));
            mRetCommon.setVersionUpdate(jsonResult);
            mRetCommon.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {

        // The action name is the fixed prefix with getId() from BaseElement appended, so elements
        // with different ids get different action strings.
        return mAction + getId();
    }

}
