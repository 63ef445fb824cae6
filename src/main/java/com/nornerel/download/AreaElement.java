/*
 * Requests a list of area records for a version value. setParams stores the version, which
 * generateParams sends next to the cached token and CacheUtils' stat parameters. getUrl builds the
 * endpoint under ConfigUtils.SERVER_IDENTITY, and parseResponse maps the data array into
 * RetArea.AreaInfo entries read through getRet. Call getUrl before generateParams, because the
 * logged request uses mUrl, which is only assigned there.
 */
package com.nornerel.download;

import com.nornerel.data.RetArea;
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

public class AreaElement extends BaseElement {

    private final String TAG = "Area";

    private String mAction = "Action.Area";
    private String mVersion;
    private String mToken;

    private RetArea mRetArea;

    private String mUrl;


    public AreaElement() {

    }

    /**
     * 固定参数 每次都要传入
     *
     * @param token
     */
    public void setFixedParams(String token) {
        mToken = token;
    }

    /**
     * Call this before generateParams, since the version pair is built from this field at that
     * moment.
     */
    public void setParams(String version) {
        this.mVersion = version;
    }

    public RetArea getRet() {
        return mRetArea;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/dataSync/buildSync";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("version", mVersion));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result is replaced on every call, so getRet never mixes entries from two
            // responses.
            mRetArea = new RetArea();
            JSONObject jo = new JSONObject(response);
            mRetArea.setCode(jo.optString("code"));
            mRetArea.setDescribe(jo.optString("describe"));
            mRetArea.setVersionUpdate(jo);
            // A missing or non-array data field leaves no list on the result, while an empty array
            // sets an empty one.
            JSONArray joData = jo.optJSONArray("data");
            if (null != joData) {
                List<RetArea.AreaInfo> list = new ArrayList<RetArea.AreaInfo>();
                mRetArea.setList(list);

                for (int i = 0; i < joData.length(); i++) {
                    // getJSONObject throws on an element that is not an object, which ends the
                    // whole parse in the catch below. Entries already read stay in the list, later
                    // ones are lost, and print is not reached.
                    JSONObject obj = joData.getJSONObject(i);
                    if (null != obj) {
                        RetArea.AreaInfo arrearsFeeInfo = new RetArea.AreaInfo();
                        // The entry is added before its fields are filled. Since optString does
                        // not throw, each added entry still gets every field, with "" for missing
                        // keys.
                        list.add(arrearsFeeInfo);

                        arrearsFeeInfo.setId(obj.optString("id"));
                        arrearsFeeInfo.setPid(obj.optString("pid"));
                        arrearsFeeInfo.setBuildName(obj.optString("buildName"));
                        arrearsFeeInfo.setBuildCode(obj.optString("buildCode"));
                        arrearsFeeInfo.setType(obj.optString("type"));
                        arrearsFeeInfo.setOperationType(obj.optString("operationType"));
                        arrearsFeeInfo.setVersion(obj.optString("version"));
                        arrearsFeeInfo.setStatus(obj.optString("status"));
                        arrearsFeeInfo.setTimeStamp(obj.optString("timeStamp"));
                        arrearsFeeInfo.setCreateBy(obj.optString("createBy"));
                        arrearsFeeInfo.setCreateTime(obj.optString("createTime"));
                        arrearsFeeInfo.setModifyBy(obj.optString("modifyBy"));
                        arrearsFeeInfo.setModifyTime(obj.optString("modifyTime"));
                        arrearsFeeInfo.setShortName(obj.optString("shortName"));
                        arrearsFeeInfo.setPingyinName(obj.optString("pingyinName"));
                        arrearsFeeInfo.setIpingyinName(obj.optString("ipingyinName"));

                    }
                }
            }
            mRetArea.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
