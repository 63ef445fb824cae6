/*
 * Requests one announcement by id and maps the single data object of the reply into a
 * RetNoticeDetails. Call setParams with the notice id, then getUrl, generateParams and
 * parseResponse, and read the outcome from getRet. The URL is cached by getUrl and only logged by
 * generateParams, so that order keeps the log meaningful.
 */
package com.evritor.workform.download;

import android.util.Log;

import com.evritor.workform.data.RetNoticeDetails;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ConfigUtils;
import com.evritor.workform.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetailsElement extends BaseElement {
	private final String TAG = "NoticeDetails";
	
	private String mAction = "Action.NoticeDetails";	
	private String mToken;
	private String mUrl;
	private String mNoticeId;
	
	private RetNoticeDetails mRetNoticeDetails;
	public NoticeDetailsElement() {
	}
	
	public void setFixedParams(String token) {	
		mToken = token;
	}
	
	public void setParams(String noticeId) {
		mNoticeId = noticeId;
	}
	
	public RetNoticeDetails getRet() {
		return mRetNoticeDetails;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_NOTICE + "/prm/announcement/detail";
		
		return mUrl;
	}
	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();			
		// If setParams was never called, the id pair holds null.
		params.add(new BasicNameValuePair("id", mNoticeId));
		params.add(new BasicNameValuePair("token",CacheUtils.getToken()));

	    CacheUtils.addStatParams(params);
		// the parameters carry the session token, so only the URL is logged
		LogUtils.d(TAG, "request:" + mUrl);
		return params;
	}
	
	@Override
	public void parseResponse(String response) {
		// The response is logged through android.util.Log directly, not through LogUtils as the
		// request is.
		Log.d(TAG, "response:" + response);
		try {
			// Each parse starts a new result object, so a failed JSON parse leaves getRet
			// returning an object with no code, describe or notice.
			mRetNoticeDetails = new RetNoticeDetails();
			
			JSONObject root = new JSONObject(response);			
			mRetNoticeDetails.setCode(root.optString("code"));
			mRetNoticeDetails.setDescribe(root.optString("describe"));
			// When data is absent or not an object, only code and describe are filled.
			JSONObject object = root.optJSONObject("data");
			if(object != null) {
				RetNoticeDetails.NoticeInfo info = new RetNoticeDetails.NoticeInfo();
				mRetNoticeDetails.setNoticeInfo(info);
				info.setId(object.optString("id"));
				info.setTitle(object.optString("title"));
				info.setImages(object.optString("images"));
				// The server's content field is stored as the notice text.
				info.setText(object.optString("content"));
				info.setCreateTime(object.optString("createTime"));
				info.setReader(object.optString("reader"));
				info.setPublisher(object.optString("publisher"));
				info.setAnnouncementType(object.optString("announcementType"));
				info.setImportantDegree(object.optString("importantDegree"));
				info.setAnnouncementName(object.optString("announcementName"));
			}
			mRetNoticeDetails.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	public String getAction() {
		return mAction + getId();
	}
	
}
