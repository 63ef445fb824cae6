/*
 * Fetches a richer form of the per-project list. generateParams sends the cached token with
 * CacheUtils' stat parameters. getUrl sets the endpoint under ConfigUtils.SERVER_IDENTITY and must
 * run first, because the request log reads mUrl. parseResponse maps each data entry, plus an
 * optional nested cusReview object, into RetAreaList2 types read through getRet. Each call to
 * parseResponse replaces the earlier result.
 */
package com.nornerel.download;

import com.nornerel.data.RetAreaList2;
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

public class AreaListElement2 extends BaseElement {

    private final String TAG = "AreaList2";

    private String mAction = "Action.AreaList2";
    private String mToken;

    private RetAreaList2 mRetAreaList;

    private String mUrl;


    public AreaListElement2() {

    }

    /**
     * 固定参数 每次都要传入
     *
     * @param token
     */
    public void setFixedParams(String token) {
        mToken = token;
    }

    public RetAreaList2 getRet() {
        return mRetAreaList;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getAuthsList";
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
            // The result is created before the JSON is read, so a reply that fails to parse still
            // leaves a non-null but unfilled result.
            mRetAreaList = new RetAreaList2();
            JSONObject jo = new JSONObject(response);
            mRetAreaList.setCode(jo.optString("code"));
            mRetAreaList.setDescribe(jo.optString("describe"));
            mRetAreaList.setVersionUpdate(jo);
            // optJSONArray gives null for a missing or non-array data field, and the list is then
            // never set. An empty array is different: it yields an empty list.
            JSONArray joData = jo.optJSONArray("data");
            if (null != joData) {
                List<RetAreaList2.AreaListInfo2> list = new ArrayList<RetAreaList2.AreaListInfo2>();
                mRetAreaList.setList(list);

                for (int i = 0; i < joData.length(); i++) {
                    // Unlike the nested lookup below, this getJSONObject throws on a non-object
                    // element. The catch then stops parsing, keeping earlier entries and dropping
                    // that one and all after it.
                    JSONObject obj = joData.getJSONObject(i);
                    if (null != obj) {
                        RetAreaList2.AreaListInfo2 areaListInfo = new RetAreaList2.AreaListInfo2();
                        // The entry is added before its fields are set. The optString and
                        // optJSONObject calls that follow do not throw, so each added entry is
                        // fully filled.
                        list.add(areaListInfo);

                        areaListInfo.setCid(obj.optString("cid"));
                        areaListInfo.setCname(obj.optString("cname"));
                        areaListInfo.setLoseTime(obj.optString("loseTime"));
                        areaListInfo.setAStatus(obj.optString("aStatus"));
                        areaListInfo.setLleave(obj.optString("lleave"));
                        areaListInfo.setLstatus(obj.optString("lstatus"));
                        areaListInfo.setIdentity(obj.optString("identity"));
                        areaListInfo.setProjectName(obj.optString("projectName"));

                        // cusReview is optional. When it is missing or not an object, the entry
                        // gets no review info, and its other fields are still kept.
                        JSONObject cusReview = obj.optJSONObject("cusReview");
                        if (null != cusReview) {

                            RetAreaList2.CusReviewInfo cusReviewInfo = new RetAreaList2.CusReviewInfo();
                            // Each review field uses optString, so absent keys come through as
                            // empty strings.
                            cusReviewInfo.setId(cusReview.optString("id"));
                            cusReviewInfo.setObjectId(cusReview.optString("objectId"));
                            cusReviewInfo.setBuildingId(cusReview.optString("buildingId"));
                            cusReviewInfo.setEnterpriseId(cusReview.optString("enterpriseId"));
                            cusReviewInfo.setUserightunitId(cusReview.optString("userightunitId"));
                            cusReviewInfo.setCustName(cusReview.optString("custName"));
                            cusReviewInfo.setCustPhone(cusReview.optString("custPhone"));
                            cusReviewInfo.setCredentialsVal(cusReview.optString("credentialsVal"));
                            cusReviewInfo.setJob(cusReview.optString("job"));
                            cusReviewInfo.setEmail(cusReview.optString("email"));
                            cusReviewInfo.setAuditDesc(cusReview.optString("auditDesc"));
                            cusReviewInfo.setImage(cusReview.optString("image"));
                            cusReviewInfo.setImageId(cusReview.optString("imageId"));
                            cusReviewInfo.setDocCode(cusReview.optString("docCode"));

                            // The review is attached only after all its fields are set.
                            areaListInfo.setCusReview(cusReviewInfo);
                        }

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
