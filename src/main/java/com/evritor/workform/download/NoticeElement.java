/*
 * Fetches one page of announcements for a project and collects each entry of the reply's data
 * array into a RetNotice list. setParams supplies the project id and page number; getUrl must be
 * called before generateParams so the cached URL is in the request log; parseResponse builds the
 * result that getRet then returns.
 */
package com.evritor.workform.download;

import android.util.Log;

import com.evritor.workform.data.RetNotice;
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

public class NoticeElement extends BaseElement {
	private final String TAG = "Notice";
	
	private String mAction = "Action.Notice";	
	private String mToken;
	private String mUrl;
	private String mProjectId;
	private String mPageNum;
	
	private RetNotice mRetNotice;
	public NoticeElement() {
	}
	
	public void setFixedParams(String token) {	
		mToken = token;
	}
	
	/**
	 * Both values are kept as strings and sent unchanged as projectId and pageNum.
	 */
	public void setParams(String projectId,String pageNum) {
		mProjectId = projectId;
		mPageNum = pageNum;
	}
	
	public RetNotice getRet() {
		return mRetNotice;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_NOTICE + "/prm/announcement/list";
		
		return mUrl;
	}
	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();			
		params.add(new BasicNameValuePair("projectId", mProjectId));
		params.add(new BasicNameValuePair("pageNum", mPageNum));
		// The token comes from CacheUtils at the moment the parameters are built.
		params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
	    CacheUtils.addStatParams(params);
		// the parameters carry the session token, so only the URL is logged
		LogUtils.d(TAG, "request:" + mUrl);
		return params;
	}
	
	@Override
	public void parseResponse(String response) {
		Log.d(TAG, "response:" + response);
		try {
			// Each call replaces the earlier result; invalid JSON leaves the new object without
			// code or list.
			mRetNotice = new RetNotice();
			
			JSONObject root = new JSONObject(response);			
			mRetNotice.setCode(root.optString("code"));
			mRetNotice.setDescribe(root.optString("describe"));
			JSONArray array = root.optJSONArray("data");
			if(array != null) {
				List<RetNotice.NoticeInfo> list = new ArrayList<RetNotice.NoticeInfo>();
				// The list is attached before the loop, so a non-object element, which makes
				// getJSONObject throw, stops parsing but keeps the notices added before it; an
				// empty data array yields an empty list.
				mRetNotice.setList(list);
				for(int i = 0;i <  array.length();i++){
					 JSONObject obj = array.getJSONObject(i);
					 if(obj != null) {
						 RetNotice.NoticeInfo info = new RetNotice.NoticeInfo();
						 info.setId(obj.optString("id"));
						 info.setTitle(obj.optString("title"));
						 info.setImages(obj.optString("images"));
						 // content is stored as the notice text; unlike the details call,
						 // publisher is not read for list entries, and missing keys become empty
						 // strings.
						 info.setText(obj.optString("content"));
						 info.setCreateTime(obj.optString("createTime"));
						 info.setReader(obj.optString("reader"));
						 info.setAnnouncementType(obj.optString("announcementType"));
						 info.setImportantDegree(obj.optString("importantDegree"));
						 info.setAnnouncementName(obj.optString("announcementName"));
						 list.add(info);
					 }
				} 
			}
			mRetNotice.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	public String getAction() {
		return mAction + getId();
	}
	
}
