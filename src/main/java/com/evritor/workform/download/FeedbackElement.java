/*
 * Sends a user's feedback text to the personal-centre service and turns the JSON reply into a
 * RetBase. getUrl, then generateParams, build the request, and parseResponse fills the result that
 * getRet returns. Token and user id are read from CacheUtils when the fields are built, while user
 * name and content come from this object.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.RetBase;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ConfigUtils;
import com.evritor.workform.utils.LogUtils;
import com.evritor.workform.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackElement extends BaseElement {

	private final String TAG = "Feedback";
	
	private String mAction = "Action.Feedback";
	
	private String mUrl;
	private String mUserId;
	private String mUserName;
	private String mToken;
	private String mContent;
	
	private RetBase mRetCommon;
	
	public void setFixedParams(String userId,String userName,String token){
		mUserId = userId;
		mUserName = userName;
		mToken = token;
	}
	
	public void setParams(String content){
		mContent = content;
	}
	
	public RetBase getRet(){
		return mRetCommon;
	}
	
	@Override
	public String getUrl() {
		// Rebuilt on every call; generateParams only reads mUrl for its log line, so calling it
		// first logs null.
		mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/feedBack";			
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params=new ArrayList<NameValuePair>();  
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("userName", mUserName));
		params.add(new BasicNameValuePair("content", mContent));
			
		CacheUtils.addStatParams(params);
		
		LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG,"response:"+response);
		try {
			// Created before parsing, so a reply that is not JSON still leaves getRet non-null
			// with code and describe unset; missing keys become empty strings through optString.
			mRetCommon = new RetBase(TAG);
			JSONObject jobj = new JSONObject(response);
			mRetCommon.setCode(jobj.optString("code"));
			mRetCommon.setDescribe(jobj.optString("describe"));
			mRetCommon.setVersionUpdate(jobj);
			mRetCommon.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String getAction(){
		return mAction + getId();
	}

}
