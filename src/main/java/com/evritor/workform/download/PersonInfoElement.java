/*
 * Requests the signed-in user's profile and copies the reply's data object into a RetPersonalInfo.
 * setFixedParams takes an id and token, but the request reads both the user id and the token from
 * CacheUtils when generateParams runs. Call getUrl before generateParams so the cached URL is
 * logged, then hand the reply to parseResponse and read getRet.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.RetPersonalInfo;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ConfigUtils;
import com.evritor.workform.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoElement extends BaseElement {
	private final String TAG = "PersonInfo";
	
	private String mAction = "Action.PersonInfo";	
	private String mToken;
	private String mUrl;
	private String mId;
	
	private RetPersonalInfo mRetPersonalInfo;
	public PersonInfoElement() {
	}
	
	public void setFixedParams(String id,String token) {	
		mId = id;
		mToken = token;
	}
	
	public RetPersonalInfo getRet() {
		return mRetPersonalInfo;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/personalInfo";
		
		return mUrl;
	}
	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();			
		params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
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
			// A new result is made per call, so getRet shows only the latest response.
			mRetPersonalInfo = new RetPersonalInfo();
			
			JSONObject root = new JSONObject(response);			
			mRetPersonalInfo.setCode(root.optString("code"));
			mRetPersonalInfo.setDescribe(root.optString("describe"));
			// setVersionUpdate receives the whole root object rather than a single field.
			mRetPersonalInfo.setVersionUpdate(root);
			// getJSONObject throws when data is missing or not an object, so the catch ends
			// parsing with code and describe already set and no PersonalInfo attached.
			JSONObject object = root.getJSONObject("data");
			if(object != null) {
				RetPersonalInfo.PersonalInfo info = new RetPersonalInfo.PersonalInfo();
				mRetPersonalInfo.setPersonalInfo(info);
				info.setUserId(object.optString("userId"));
				info.setHeadPhoto(object.optString("headPhoto"));
				// The JSON key is headPhotoURL with capital letters, distinct from the headPhoto
				// key above.
				info.setHeadPhotoUrl(object.optString("headPhotoURL"));
				info.setIndividualName(object.optString("individualName"));
				info.setNickName(object.optString("nickName"));
				info.setGender(object.optString("gender"));
				info.setSysAccount(object.optString("sysAccount"));
				info.setTel(object.optString("tel"));
				// pEmail and cEmail are separate keys, each copied to its own setter; absent keys
				// give empty strings.
				info.setPEmail(object.optString("pEmail"));
				info.setCEmail(object.optString("cEmail"));
				info.setAcceptWo(object.optString("acceptWo"));
				info.setFinishWo(object.optString("finishWo"));
				info.setScore(object.optString("score"));
				info.setImgId(object.optString("imgId"));
				info.setRegId(object.optString("regId"));
				info.setDocCode(object.optString("docCode"));
			}
			mRetPersonalInfo.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	public String getAction() {
		return mAction + getId();
	}
	
}
