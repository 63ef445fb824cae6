/*
 * Requests the hall work-order list for the cached user from the ticket server and turns the data
 * array into HallItem entries held by a RetHall. generateParams sends the cached user id as owner
 * together with the token. parseResponse builds the list item by item, and getRet returns the
 * result.
 */
package com.nornerel.download;

import com.nornerel.data.RetHall;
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
 * 大厅工单列表
 */
public class HallElement extends BaseElement{
    private final String TAG = "Hall";
    private String mAction = "Action.Hall";
    
    private String mUrl;

    private String mOwner;
    private String mTicket;

    private RetHall mRetHall;
    
    public void setFixedParams(String owner, String ticket){
        mOwner = owner;
        mTicket = ticket;
    }
    
    public RetHall getRet(){
        return mRetHall;
    }
    
    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_TICKET + "/wo/saloon";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // owner is taken from the cached user id, not from the owner given to setFixedParams.
        params.add(new BasicNameValuePair("owner", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String ret) {
        LogUtils.d(TAG, "response:" + ret);
        try {
            mRetHall = new RetHall();
            JSONObject json = new JSONObject(ret);
            mRetHall.setCode(json.optString("code"));
            mRetHall.setDescribe(json.optString("describe"));
            mRetHall.setVersionUpdate(json);
            
            JSONArray data = json.optJSONArray("data");
            // A missing or empty array means setList is never called, so no list is attached for
            // zero orders.
            if (data != null && data.length() > 0) {
                List<RetHall.HallItem> list = new ArrayList<RetHall.HallItem>();
                // The list is attached before the loop, so items already added stay in the result
                // if a later element throws.
                mRetHall.setList(list);
                for (int i = 0; i < data.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object,
                    // which ends the loop and skips print().
                    JSONObject object = data.getJSONObject(i);
                    if (object != null) {
                        // HallItem is an inner class, so each item is created through the RetHall
                        // instance that holds it.
                        RetHall.HallItem item = mRetHall.new HallItem();
                        item.setId(object.optString("id"));
                        item.setSubject(object.optString("subject"));
                        item.setAddress(object.optString("address"));
                        item.setMoney(object.optString("money"));
                        item.setPlanStartTime(object.optString("planStartTime"));
                        item.setWoType(object.optString("woType"));
                        list.add(item);
                    }
                }
            }
            
            // print() runs only when parsing finished without a JSONException.
            mRetHall.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
}
