/*
 * Retrieves the payment options of one subscription from the ticket server and collects them as
 * PayItmeInfo entries in a RetSubscribePayItems. setParams supplies the subscription id, which
 * generateParams sends after the cached token and before the shared stat params. parseResponse
 * fills code, describe and version data, then builds the list from the "data" array, which getRet
 * exposes.
 */
package com.nornerel.download;

import com.nornerel.data.RetSubscribePayItems;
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

public class SubscribePayItemsElement extends BaseElement{
    private final String  TAG = "SubscribePayItems";
    private String mUrl;
	
    private String mToken;
    private String mSubId;
   
    private String mAction = "Action.SubscribePayItems";
    private RetSubscribePayItems mRetSubscribePayItems;

   
    public SubscribePayItemsElement(){
    }

    
    public void setFixedParams(String token){
    	
        mToken = token;
    }
    
    public void setParams( String subId){
    	
    	mSubId = subId;
    }

    public RetSubscribePayItems getRet(){
        return mRetSubscribePayItems;
    }

    @Override
    public String getUrl() {
        mUrl =  ConfigUtils.SERVER_TICKET + "/subscribe/getPayItems";
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction + getId();
    }
    
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token",  CacheUtils.getToken()));
        // mSubId is still null here if setParams was never called.
        params.add(new BasicNameValuePair("subId", mSubId));
        
        
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);

        try {
        	mRetSubscribePayItems = new RetSubscribePayItems();
            JSONObject jsonObj = new JSONObject(response);
            mRetSubscribePayItems.setCode(jsonObj.optString("code"));
            mRetSubscribePayItems.setDescribe(jsonObj.optString("describe"));
            mRetSubscribePayItems.setVersionUpdate(jsonObj);
            JSONArray jsonExtra = jsonObj.optJSONArray("data");
            
            
            
            // A list is built only for a non-empty array. A missing, non-array or empty "data"
            // means setList is never called for this reply.
            if (jsonExtra != null && jsonExtra.length() > 0) {
            	
            	List<RetSubscribePayItems.PayItmeInfo> payItemInfos = new ArrayList<RetSubscribePayItems.PayItmeInfo>();
            	mRetSubscribePayItems.setList(payItemInfos);
            	
            	for(int i = 0; i < jsonExtra.length(); i++){
            		// optJSONObject gives null for entries that are not objects, so those are
            		// skipped and the loop carries on. For example, [{...}, 5, {...}] yields two
            		// items.
            		JSONObject json = jsonExtra.optJSONObject(i);
            		if(json != null){
            			RetSubscribePayItems.PayItmeInfo payItmeInfo = new RetSubscribePayItems.PayItmeInfo();
            			payItmeInfo.setId(json.optString("id"));
            			payItmeInfo.setSubId(json.optString("subId"));
            			payItmeInfo.setPayType(json.optString("payType"));
            			payItmeInfo.setPayId(json.optString("payId"));
            			payItmeInfo.setPayDesc(json.optString("payDesc"));
            			// The price is copied as the reply's string, unchanged; callers convert it
            			// if they need a number.
            			payItmeInfo.setPrice(json.optString("price"));
            			payItmeInfo.setIsAccount(json.optString("isAccount"));
            			payItmeInfo.setStatus(json.optString("status"));
            			payItmeInfo.setTimeStamp(json.optString("timeStamp"));
            			payItmeInfo.setCreateBy(json.optString("createBy"));
            			payItmeInfo.setCreateTime(json.optString("createTime"));
            			
            			payItemInfos.add(payItmeInfo);
            		}
            		
            	}
            	
            	
            }
            // Reached whenever the top-level text parsed, whether or not any items were added.
            mRetSubscribePayItems.print();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
