/*
 * Describes a paged request for the personal message list. It posts the page number and the cached
 * token. parseResponse turns the reply's data array into RetMessage entries, each of which may
 * carry a MetaInfo. setParams supplies the page before HttpDownload builds the request, and getRet
 * holds the parsed list once the listener reports TASK_OK.
 */
package com.nornerel.download;

import com.nornerel.data.RetMessage;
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

public class MessageElement extends BaseElement {
	private final String TAG = "Message";

	private String mAction = "Action.Message";
	
	private String mToken;

	private String mPageNum;

	private RetMessage mRetMessage;
	
	private String mUrl;




	/**
	 * 设定下载类固定参数
	 * 
	 * @param token
	 */
	public void setFixedParams(String token) {
		mToken = token;
	}	

	/**
	 * 设定参数
	 * 
	 * @param pageNum
	 */
	public void setParams(String pageNum) {
		// Kept as text and sent unchanged as the pageNum form field.
		mPageNum = pageNum;
	}
	

	/**
	 * 获取下载结果对象
	 * 
	 * @return RetMessage
	 */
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
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(params);
		
		// Reads mUrl, which getUrl has set just before in HttpDownload's worker.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		
		try {
			mRetMessage = new RetMessage();
			JSONObject object = new JSONObject(response);
			mRetMessage.setCode(object.optString("code"));
			mRetMessage.setDescribe(object.optString("describe"));
			mRetMessage.setVersionUpdate(object);
			
			// Here data is itself the array rather than an object holding lists; a missing array
			// leaves the list unset.
			JSONArray array = object.optJSONArray("data");
			if (array != null) {
				List<RetMessage.MessageInfo> list = new ArrayList<RetMessage.MessageInfo>();
				mRetMessage.setList(list);
				for (int i = 0; i < array.length(); i++) {
					// An entry that is not an object makes getJSONObject throw. The outer catch
					// handles it, leaving the entries parsed so far in the list and skipping
					// print.
					JSONObject subObject = array.getJSONObject(i);
					if (subObject != null) {
						RetMessage.MessageInfo info = new RetMessage.MessageInfo();
						info.setId(subObject.optString("id"));
						info.setTime(subObject.optString("time"));
						info.setTitle(subObject.optString("title"));
						info.setContent(subObject.optString("content"));
						info.setMsgStatus(subObject.optString("msgStatus"));
						
						JSONObject obj = subObject.optJSONObject("meta");
						// meta is optional; without it the entry's MetaInfo stays unset.
						if (obj != null) {
							RetMessage.MetaInfo meta = new RetMessage.MetaInfo();
							meta.setContent(obj.optString("content"));
							meta.setSubId(obj.optString("subId"));
							meta.setBusType(obj.optString("busType"));
							meta.setProInterface(obj.optString("proInterface"));
							
							info.setMetaInfo(meta);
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

	@Override
	public String getAction() {
		// For an id of 2 the listener would see "Action.Message2".
		return mAction + getId();
	}
}
