/*
 * Fetches a list of per-project entries (name, description, lose time, audit status, identity) for
 * the cached token. generateParams sends only the token plus CacheUtils' stat parameters. getUrl
 * sets the endpoint that the request log reads, so it must be called first. parseResponse maps the
 * data array into RetAreaList entries exposed by getRet.
 */
package com.nornerel.download;

import com.nornerel.data.RetAreaList;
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

public class AreaListElement extends BaseElement {

    private final String TAG = "AreaList";

    private String mAction = "Action.AreaList";
    private String mToken;

    private RetAreaList mRetAreaList;

    private String mUrl;


    public AreaListElement() {

    }

    /**
     * 固定参数 每次都要传入
     *
     * @param token
     */
    public void setFixedParams(String token) {
        mToken = token;
    }

    public RetAreaList getRet() {
        return mRetAreaList;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getAuthList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // A fresh result is made per parse; malformed JSON leaves it with nothing set.
            mRetAreaList = new RetAreaList();
            JSONObject jo = new JSONObject(response);
            mRetAreaList.setCode(jo.optString("code"));
            mRetAreaList.setDescribe(jo.optString("describe"));
            mRetAreaList.setVersionUpdate(jo);
            // When data is absent or not an array, no list is attached. An empty array is
            // different: it attaches an empty list.
            JSONArray joData = jo.optJSONArray("data");
            if (null != joData) {
                List<RetAreaList.AreaListInfo> list = new ArrayList<RetAreaList.AreaListInfo>();
                mRetAreaList.setList(list);

                for (int i = 0; i < joData.length(); i++) {
                    // A non-object element throws here and the catch ends parsing, so entries
                    // before it are kept and the rest dropped. For example, [obj, "x", obj] keeps
                    // one entry.
                    JSONObject obj = joData.getJSONObject(i);
                    if (null != obj) {
                        RetAreaList.AreaListInfo areaListInfo = new RetAreaList.AreaListInfo();
                        list.add(areaListInfo);

                        // All five fields come from optString, so missing keys become empty
                        // strings.
                        areaListInfo.setProjectName(obj.optString("projectName"));
                        areaListInfo.setDescription(obj.optString("description"));
                        areaListInfo.setLoseTime(obj.optString("loseTime"));
                        areaListInfo.setAuditStatus(obj.optString("auditStatus"));
                        areaListInfo.setCustIdentity(obj.optString("custIdentity"));
                    }
                }
            }
            mRetAreaList.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
