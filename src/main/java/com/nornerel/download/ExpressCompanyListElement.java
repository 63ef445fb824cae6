/*
 * Loads the list of delivery companies from the ticket server and turns each company object in the
 * reply's data array into an ExpressCompanyInfo inside a RetExpressCompanyList. The request
 * carries only the cached token and the stat params. parseResponse reads code and describe, then
 * hands the array to parseList, whose result getRet exposes.
 */
package com.nornerel.download;

import com.nornerel.data.RetExpressCompanyList;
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
 * 快递公司列表
 */
public class ExpressCompanyListElement extends BaseElement{
    private final String TAG = "ExpressCompanyList";
    private String mAction = "Action.ExpressCompanyList";
    
    private String mUrl;

    private String mOwner;
    private String mTicket;

    private RetExpressCompanyList mRet;
    
    public void setFixedParams(String owner, String ticket){
        mOwner = owner;
        mTicket = ticket;
    }
    
    public RetExpressCompanyList getRet(){
        return mRet;
    }
    
    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_TICKET + "/user/getPubDeliveryCompanyList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Only the cached token identifies the caller; the owner and ticket given to
        // setFixedParams are not placed in this request.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String ret) {
        LogUtils.d(TAG, "response:" + ret);
        try {
            mRet = new RetExpressCompanyList();
            JSONObject json = new JSONObject(ret);
            mRet.setCode(json.optString("code"));
            mRet.setDescribe(json.optString("describe"));
            mRet.setVersionUpdate(json);
            
            JSONArray data = json.optJSONArray("data");
            // setList is called only when data is a JSON array, so a missing or non-array data
            // leaves the list as RetExpressCompanyList holds it by default.
            if (data != null) mRet.setList(parseList(data));
            
            mRet.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
    
    private List<RetExpressCompanyList.ExpressCompanyInfo> parseList(JSONArray array){
        // An empty array returns null rather than an empty list, so callers must treat a null list
        // and no companies alike.
        if (array == null || array.length() <= 0) return null;
        
        List<RetExpressCompanyList.ExpressCompanyInfo> list = new ArrayList<RetExpressCompanyList.ExpressCompanyInfo>();
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject returns null for elements that are not objects, and those are skipped.
            // For example, [{...}, "x", {...}] yields two companies.
            JSONObject data = array.optJSONObject(i);
            if (data != null) {
                RetExpressCompanyList.ExpressCompanyInfo info = new RetExpressCompanyList.ExpressCompanyInfo();
                // Each field falls back to an empty string when its key is missing.
                info.setApiDeliveryCode(data.optString("apiDeliveryCode"));
                info.setDeliveryCode(data.optString("deliveryCode"));
                info.setDeliveryName(data.optString("deliveryName"));
                
                list.add(info);
            }
        }
        
        return list;
    }
}
