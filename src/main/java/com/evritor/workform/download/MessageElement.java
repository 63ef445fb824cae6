/*
 * Builds a paged message-list request and turns its JSON reply into a RetMessage. A caller sets
 * the page with setParams, reads the endpoint from getUrl, sends the pairs from generateParams,
 * passes the reply text to parseResponse and then reads the result through getRet. getUrl caches
 * the address in mUrl, which generateParams logs, so getUrl should run first for the log to show
 * it.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.RetMessage;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ConfigUtils;
import com.evritor.workform.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageElement extends BaseElement {
	private final String TAG = "Message";
	
	private String mAction = "Action.Message";	
	private String mToken;
	private String mUrl;
	private String mPageNum;
	
	private RetMessage mRetMessage;
	public MessageElement() {
	}
	
	public void setFixedParams(String token) {	
		mToken = token;
	}
	
	public void setParams(String pageNum) {
		mPageNum = pageNum;
	}
	
	public RetMessage getRet() {
		return mRetMessage;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/msgList";
		
		return mUrl;
	}
	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();			
		params.add(new BasicNameValuePair("pageNum", mPageNum));
		// The token sent is read from CacheUtils at call time, not from the value given to
		// setFixedParams.
		params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
	    CacheUtils.addStatParams(params);
		// the parameters carry the session token, so only the URL is logged
		LogUtils.d(TAG, "request:" + mUrl);
		return params;
	}
	
	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			// A fresh result replaces the previous one on every call, so getRet reflects only the
			// latest response; if the text is not valid JSON the new object stays with no code or
			// describe set.
			mRetMessage = new RetMessage();
			
			JSONObject root = new JSONObject(response);			
			mRetMessage.setCode(root.optString("code"));
			mRetMessage.setDescribe(root.optString("describe"));
			mRetMessage.setVersionUpdate(root);
			// optJSONArray yields null when data is missing or not an array, in which case no list
			// is attached.
			JSONArray array = root.optJSONArray("data");
			if(array != null) {
				List<RetMessage.MessageInfo> list = new ArrayList<RetMessage.MessageInfo>();
				// The list is attached before it is filled, so if getJSONObject throws on a
				// non-object element the messages read so far remain in the result.
				mRetMessage.setList(list);
				for(int i = 0;i <  array.length();i++){
					 JSONObject obj = array.getJSONObject(i);
					 if(obj != null) {
						 RetMessage.MessageInfo info = new RetMessage.MessageInfo();
						 info.setId(obj.optString("id"));
						 info.setTime(obj.optString("time"));
						 info.setTitle(obj.optString("title"));
						 info.setContent(obj.optString("content"));
						 info.setMsgStatus(obj.optString("msgStatus"));
						 // meta is optional and messages without it get no MetaInfo; missing
						 // string keys read as empty strings through optString.
						 JSONObject metaObj = obj.optJSONObject("meta");
						 if(metaObj != null) {
							 RetMessage.MetaInfo metaInfo = new RetMessage.MetaInfo();
							 metaInfo.setContent(metaObj.optString("content"));
							 metaInfo.setSubId(metaObj.optString("subId"));
							 metaInfo.setBusType(metaObj.optString("busType"));
							 metaInfo.setProInterface(metaObj.optString("proInterface"));
							 info.setMetaInfo(metaInfo);
						 }
						 list.add(info);
					 }
				} 
			}
			mRetMessage.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	public String getAction() {
		return mAction + getId();
	}
	
}
