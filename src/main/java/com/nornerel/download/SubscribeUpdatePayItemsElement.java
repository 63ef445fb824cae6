/*
 * Builds and parses the request that submits a price for each spec of a subscription to the ticket
 * server's updatePayItem endpoint. A caller fills the price map with clearPriceParams and
 * addPriceParams and sets the subscription id with setParams. After that, getUrl, generateParams
 * and parseResponse run against these shared fields, and the parsed reply is read back through
 * getRet. getUrl has to run before generateParams, because mUrl, which appears in the request log,
 * is only assigned there.
 */
package com.nornerel.download;

import com.nornerel.data.RetSubscribeUpdatePayItems;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeUpdatePayItemsElement extends BaseElement{

	private final String TAG = "SubscribeUpdatePayItems";
	private String mAction = "Action.SubscribeUpdatePayItems";
	private String mToken;
	private String mSubId;
	/**
	 * Maps spec id to price. A repeated spec id replaces the earlier price, so each spec appears
	 * once in payTerm.
	 */
	private Map<String, String> mMap;
	private String mUrl;
	private RetSubscribeUpdatePayItems mRetSubscribeUpdatePayItems;

	public SubscribeUpdatePayItemsElement(){
		mMap = new HashMap<String, String>();
	}

	public void setFixedParams(String token){
		mToken = token;
	}
	
	public void setParams(String subId){
		mSubId = subId;
	}
	
	public void clearPriceParams(){
		mMap.clear();
	}
	
	public void addPriceParams(String specId, String price){
		mMap.put(specId, price);
	}
	
	public RetSubscribeUpdatePayItems getRet(){
		return mRetSubscribeUpdatePayItems;
	}

	@Override
	public String getUrl() {
		return mUrl = ConfigUtils.SERVER_TICKET + "/subscribe/updatePayItem";
	}

	@Override
	public List<NameValuePair> generateParams() {
		// Stays empty if building the array throws JSONException, so the request is still sent,
		// with an empty payTerm.
		String payTerm = "";
		
		// payTerm is a JSON array of {id, price} objects
		try{
			JSONArray ja = new JSONArray();
			// Entries come out in HashMap iteration order, not insertion order. For example,
			// prices s1=10 and s2=20 give [{"id":"s1","price":"10"},{"id":"s2","price":"20"}] in
			// either order, and an empty map gives [].
			Set entries = mMap.entrySet();
			Iterator iter = entries.iterator();
			
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				JSONObject jo = new JSONObject();
				jo.put("id", (String)entry.getKey());
				jo.put("price", (String)entry.getValue());
				ja.put(jo);
			}
			payTerm = ja.toString();
		}catch(JSONException e1){
			e1.printStackTrace();
		}
		
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("subId", mSubId));
		list.add(new BasicNameValuePair("payTerm", payTerm));
		CacheUtils.addStatParams(list);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try{
			// Created before the JSON is parsed, so after a reply that is not valid JSON, getRet
			// returns an object with no fields set rather than null; the exception is only
			// printed.
			mRetSubscribeUpdatePayItems = new RetSubscribeUpdatePayItems();
			JSONObject response1 = new JSONObject(response);
			mRetSubscribeUpdatePayItems.setCode(response1.optString("code"));
			mRetSubscribeUpdatePayItems.setDescribe(response1.optString("describe"));
			mRetSubscribeUpdatePayItems.setVersionUpdate(response1);
			mRetSubscribeUpdatePayItems.setData(response1.optString("data"));
			mRetSubscribeUpdatePayItems.print();
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction + super.getId();
	}

}
