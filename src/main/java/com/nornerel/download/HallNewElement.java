/*
 * Describes one request for the new work hall: the URL, the POST form fields, and how the JSON
 * reply becomes a RetHallNew. HttpDownload drives it on a worker thread. It calls getAction, then
 * getUrl, then generateParams, and calls parseResponse only when the server answered with status
 * 200. Callers read the outcome through getRet once the listener reports TASK_OK. getUrl has to
 * run before generateParams because the request log reads mUrl, which getUrl fills in.
 */
package com.nornerel.download;

import com.nornerel.data.HallChildInfo;
import com.nornerel.data.RetHallNew;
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
 * 新工作大厅下载模块
 *
 */
public class HallNewElement extends BaseElement {
	private final String TAG = "HallNew";

	private String mAction = "Action.HallNew";
	
	private String mOwner;
	
	private String mTicket;

	private RetHallNew mRetHall;
	
	private String mUrl;




	/**
	 * 设定下载类固定参数
	 * 
	 * @param owner
	 * @param ticket
	 */
	public void setFixedParams(String owner, String ticket) {
		mOwner = owner;
		mTicket = ticket;
	}
	



	/**
	 * 获取下载结果对象
	 * 
	 * @return RetHallNew
	 */
	public RetHallNew getRet() {
		// Null until parseResponse has run. After a body that is not valid JSON it is a RetHallNew
		// with nothing set, because the object is created before parsing starts.
		return mRetHall;
	}
	

	
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_TICKET + "/wo/saloonNew";
		return mUrl;
	}





	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("owner", CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(params);
		
		// Relies on getUrl having set mUrl already; HttpDownload evaluates getUrl before
		// generateParams in the same call.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		
		try {
			mRetHall = new RetHallNew();
			JSONObject object = new JSONObject(response);
			mRetHall.setCode(object.optString("code"));
			mRetHall.setDescribe(object.optString("describe"));
			// setVersionUpdate receives the whole top-level object rather than a single field.
			mRetHall.setVersionUpdate(object);
			
			JSONObject obj = object.optJSONObject("data");
			// A reply without a data object leaves all three lists unset.
			if (obj != null) {
				JSONArray array = obj.optJSONArray("turnList");
				mRetHall.setTurnList(parseHallList(array));
				array = obj.optJSONArray("notAcceptList");
				mRetHall.setNotAcceptList(parseHallList(array));
				array = obj.optJSONArray("handlingList");
				mRetHall.setHandlingList(parseHallList(array));
			}
			
			mRetHall.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		// downloadTask calls generateId before the worker starts, so the action names this one
		// request; if getId returned 7 the listener would see "Action.HallNew7".
		return mAction + getId();
	}

	private List<HallChildInfo> parseHallList(JSONArray array) {
		// A missing or empty array gives null rather than an empty list, so readers of each of the
		// three lists must check for null.
		if (array != null && array.length() > 0) {
			List<HallChildInfo> infoList = new ArrayList<HallChildInfo>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject subObject = array.optJSONObject(i);
				// Entries that are not JSON objects are skipped, so the list can be shorter than
				// the array; absent keys become empty strings through optString.
				if (subObject != null) {
					HallChildInfo info = new HallChildInfo();
					info.setId(subObject.optString("id"));
					info.setSubject(subObject.optString("subject"));
					info.setAddress(subObject.optString("address"));
					info.setMoney(subObject.optString("money"));
					info.setPlanStartTime(subObject.optString("planStartTime"));
					info.setLable(subObject.optString("label"));
					info.setWoType(subObject.optString("woType"));
					info.setSubId(subObject.optString("subId"));
					info.setBuss_id(subObject.optString("buss_id"));
					info.setWoCode(subObject.optString("woCode"));
					info.setHandleBy(subObject.optString("handleBy"));
					info.setWoStatusStr(subObject.optString("woStatusStr"));
					info.setIsNewCreate(subObject.optString("isNewCreate"));
					info.setImgFlag(subObject.optString("imgFlag"));
					infoList.add(info);
				}
			}
			return infoList;
		} else {
			return null;
		}
	}
}
