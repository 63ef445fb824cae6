/*
 * Asks the personal server whether a newer app version exists and turns the reply into a
 * RetVersionUpdate. setFixedParams supplies the current version and type; generateParams sends
 * them with the cached token, and parseResponse fills the result that getRet returns. The nested
 * "data" object is optional: without it, only the code and describe fields are set.
 */
package com.nornerel.download;

import com.nornerel.data.RetVersionUpdate;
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
 * 检查版本更新元素
 *
 *
 */
public class VersionUpdateElement extends BaseElement {

    private final String TAG = "VersionUpdate";

    private String mAction = "Action.VersionUpdate";

    private String mType;

    private String mToken;
    private String mUrl;
    private String mVersion;

    private RetVersionUpdate mRetVersionUpdate;

    /**
     * 空构造函数
     */
    public VersionUpdateElement() {

    }


    /**
     * 固化参数
     *
     * @param token auth token,验证用户信息令牌
     * @param type  版本类型
     */
    public void setFixedParams(String token, String type, String version) {
        this.mType = type;
        this.mToken = token;
        this.mVersion = version;
    }

    /**
     * 生成结果
     *
     * @return RetVersionUpdate
     */
    public RetVersionUpdate getRet() {
        return mRetVersionUpdate;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/sys/checkVersion";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();

        // mVersion and mType come only from setFixedParams, so it must be called before
        // generateParams.
        urlParameters.add(new BasicNameValuePair("cVersion", mVersion));
        urlParameters.add(new BasicNameValuePair("cType", mType));
        urlParameters.add(new BasicNameValuePair("token", CacheUtils
                .getToken()));

        CacheUtils.addStatParams(urlParameters);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, urlParameters));
        return urlParameters;
    }

    @Override
    public void parseResponse(String string) {
        LogUtils.d(TAG, "response:" + string);

        try {
            // Built before the JSON constructor can throw, so unparsable text still leaves a
            // non-null, empty result.
            mRetVersionUpdate = new RetVersionUpdate();
            JSONObject jsonResult = new JSONObject(string);
            mRetVersionUpdate.setCode(jsonResult.optString("code"));
            mRetVersionUpdate.setDescribe(jsonResult.optString("describe"));
            // optJSONObject returns null when "data" is missing or is not an object, and that
            // skips every version field below.
            JSONObject data = jsonResult.optJSONObject("data");
            if (data != null) {
                mRetVersionUpdate.setVersion(data.optString("lastVersion"));
                // optInt falls back to 0 when appFileSize is missing or not numeric.
                mRetVersionUpdate.setAppFileSize(data.optInt("appFileSize"));
                mRetVersionUpdate.setUrl(data.optString("url"));
                JSONArray array = data.optJSONArray("updateList");
                // The list is set only when updateList has entries; for example ["a","b"] becomes
                // a String[2], while a missing or empty array leaves it unset. optString(i) turns
                // non-string entries into their string form.
                if (array != null && array.length() > 0) {
                    String[] list = new String[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        list[i] = array.optString(i);
                    }
                    mRetVersionUpdate.setList(list);
                }
            }
            mRetVersionUpdate.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {

        return mAction + getId();
    }
}
