/*
 * Fetches the service records for one subscription. setParams stores the subscription id, and
 * generateParams sends it as subscribeId together with the cached token and CacheUtils' stat
 * parameters. getUrl builds the endpoint and must be called first, because the request log reads
 * mUrl. parseResponse maps the JSON reply into a RetAftermarket that getRet exposes, building a
 * new result object on each parse so getRet reflects only the latest response.
 */
package com.nornerel.download;

import com.nornerel.data.RetAftermarket;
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

public class AftermarketElement extends BaseElement {

    private final String TAG = "Aftermarket";

    private String mAction = "Action.Aftermarket";
    private String mSubId;
    private String mToken;

    private RetAftermarket mRet;

    private String mUrl;


    public AftermarketElement() {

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
     * Call this before generateParams; otherwise mSubId is still null when the subscribeId pair is
     * built.
     */
    public void setParams(String sub) {
        mSubId = sub;
    }

    public RetAftermarket getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/subscribe/getSubCustSerivceInfoList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("subscribeId", mSubId));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result is built before parsing, so malformed JSON leaves an unfilled result here
            // rather than the previous one.
            mRet = new RetAftermarket();
            JSONObject jo = new JSONObject(response);
            mRet.setCode(jo.optString("code"));
            mRet.setDescribe(jo.optString("describe"));
            mRet.setVersionUpdate(jo);
            // optJSONArray returns null when data is absent or not an array, and then no list is
            // set at all. An empty array is different: it sets an empty list.
            JSONArray joData = jo.optJSONArray("data");
            if (null != joData) {
                List<RetAftermarket.AftermarketInfo> list = new ArrayList<RetAftermarket.AftermarketInfo>();
                mRet.setList(list);

                for (int i = 0; i < joData.length(); i++) {
                    // optJSONObject skips elements that are not objects instead of throwing, so
                    // one bad entry drops only itself. For example, [obj, 5, obj] yields two
                    // records.
                    JSONObject obj = joData.optJSONObject(i);
                    if (null != obj) {
                        RetAftermarket.AftermarketInfo aftermarketInfo = new RetAftermarket.AftermarketInfo();

                        aftermarketInfo.setId(obj.optString("id"));
                        aftermarketInfo.setSubscribeId(obj.optString("subscribeId"));
                        aftermarketInfo.setType(obj.optString("type"));
                        aftermarketInfo.setDescribe(obj.optString("describe"));
                        aftermarketInfo.setIsagree(obj.optString("isagree"));
                        aftermarketInfo.setIsfinish(obj.optString("isfinish"));
                        aftermarketInfo.setCustName(obj.optString("custName"));
                        aftermarketInfo.setCustTel(obj.optString("custTel"));
                        aftermarketInfo.setImgPath(obj.optString("imgPath"));

                        // subInfo and its inner subscribes object are both optional. If either is
                        // missing, the record is still added, just without sub-info.
                        JSONObject subInfo = obj.optJSONObject("subInfo");
                        if (null != subInfo) {
                            JSONObject subscribes = subInfo.optJSONObject("subscribes");
                            if (null != subscribes) {
                                RetAftermarket.AftermarketSubInfo info = new RetAftermarket.AftermarketSubInfo();

                                info.setId(subscribes.optString("id"));
                                info.setSubject(subscribes.optString("subject"));
                                info.setWoId(subscribes.optString("woId"));
                                info.setSubscribeCode(subscribes.optString("subscribeCode"));
                                info.setPayType(subscribes.optString("payType"));
                                info.setPayPrice(subscribes.optString("payPrice"));
                                info.setDesc(subscribes.optString("desc"));

                                aftermarketInfo.setSubInfo(info);
                            }
                        }
                        // The record is added only after all its fields are set, so the list holds
                        // fully populated records.
                        list.add(aftermarketInfo);
                    }
                }
            }
            mRet.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
