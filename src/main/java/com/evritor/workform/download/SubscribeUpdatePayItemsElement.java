/*
 * Sends a set of item-id-to-total-price pairs for one subscription and wraps the server's reply.
 * The caller sets the subscription id with setParams and fills the price map with clearPriceParams
 * and addPriceParams. generateParams then serialises the map into a JSON array for the payTerm
 * field, and parseResponse builds a RetSubscribeUpdatePayItems that getRet returns. getUrl stores
 * the URL that generateParams logs, so it has to run first for the logged request to show it.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.RetSubscribeUpdatePayItems;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ConfigUtils;
import com.evritor.workform.utils.LogUtils;
import com.evritor.workform.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeUpdatePayItemsElement extends BaseElement {
	private String TAG = "SubscribeUpdatePayItems";

	private String mToken;

	private String mAction = "Action.SubscribeUpdatePayItems";
	private String mUrl;
	private String mSubId;
	private RetSubscribeUpdatePayItems mRetSubscribeUpdatePayItems;

	/**
	 * Keyed by item id, so adding the same id twice keeps only the later price; entries remain
	 * until clearPriceParams is called.
	 */
	private Map<String, String> mMap = new HashMap<String, String>();

	public void setFixedParams(String token){
		mToken = token;
	}

	public void setParams(String subId){
		mSubId = subId;
	}

	public void clearPriceParams(){
		mMap.clear();
	}
	/** 价格参数，id:总价 */
	public void addPriceParams(String id, String price){
		mMap.put(id, price);
	}

	public RetSubscribeUpdatePayItems getRet(){
		return mRetSubscribeUpdatePayItems;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_TICKET + "/subscribe/updatePayItem";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		String payTerm = "";
		try {
			// HashMap gives no order, so array entries can appear in any order, and an empty map
			// yields "[]". Example: addPriceParams("7", "30.00") gives
			// [{"id":"7","price":"30.00"}].
			JSONArray array = new JSONArray();
			for(Map.Entry<String, String> entry : mMap.entrySet()) {  
				JSONObject obj = new JSONObject();
				obj.put("id", entry.getKey());
				obj.put("price", entry.getValue());
				array.put(obj);
			}
			payTerm = array.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token is read from CacheUtils each time the parameters are built.
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("subId", mSubId));
		params.add(new BasicNameValuePair("payTerm", payTerm));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		JSONObject jsonObject = null;
		try {
			// A new result is created before parsing, so an unparseable reply leaves getRet
			// returning an empty result rather than the previous one.
			mRetSubscribeUpdatePayItems = new RetSubscribeUpdatePayItems();
			jsonObject = new JSONObject(response);
			mRetSubscribeUpdatePayItems.setCode(jsonObject.optString("code"));
			mRetSubscribeUpdatePayItems.setDescribe(jsonObject.optString("describe"));
			mRetSubscribeUpdatePayItems.setVersionUpdate(jsonObject);
			// data is kept as a raw string; optString gives "" when the key is missing.
			mRetSubscribeUpdatePayItems.setData(jsonObject.optString("data"));
			mRetSubscribeUpdatePayItems.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		// Appends getId() to the fixed action name.
		return mAction + getId();
	}

}
