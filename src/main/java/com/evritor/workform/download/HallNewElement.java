/*
 * Fetches the newer hall view from the ticket service, where data holds three separate work-order
 * lists, and parses each into HallChildInfo items inside a RetHallNew. The request carries the
 * cached user id as owner and the cached token, and getUrl must run before generateParams for the
 * log line to show the address. parseResponse hands each of turnList, notAcceptList and
 * handlingList to parseHallList, which does the per-item mapping.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.HallChildInfo;
import com.evritor.workform.data.RetHallNew;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ConfigUtils;
import com.evritor.workform.utils.LogUtils;
import com.evritor.workform.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HallNewElement extends BaseElement {

	private final String TAG = "HallNew";
	
	private String mAction = "Action.HallNew";
	
	private String mUrl;
	private String mOwner;
	private String mTicket;
	
	private RetHallNew mRetHall;
	
	public void setFixedParams(String owner,String ticket){
		mOwner = owner;
		mTicket = ticket;
	}
	
	public RetHallNew getRet(){
		return mRetHall;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_TICKET + "/wo/saloonNew";			
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params=new ArrayList<NameValuePair>();  
		params.add(new BasicNameValuePair("owner", CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
			
		CacheUtils.addStatParams(params);
		
		LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG,"response:"+response);
		try {
			mRetHall = new RetHallNew();
			JSONObject jobj = new JSONObject(response);
			mRetHall.setCode(jobj.optString("code"));
			mRetHall.setDescribe(jobj.optString("describe"));
			mRetHall.setVersionUpdate(jobj);
			
			// If data is absent or not an object, none of the three setters run and the lists keep
			// RetHallNew's initial values.
			JSONObject jsonObject = jobj.optJSONObject("data");
			if(jsonObject!=null){
				JSONArray mArray =jsonObject.optJSONArray("turnList");
				// The same mArray and mList variables are reused for the three lists; each setter
				// receives its own new list or null.
				List<HallChildInfo> mList= parseHallList(mArray);
				mRetHall.setTurnList(mList);
				
				mArray =jsonObject.optJSONArray("notAcceptList");
				mList= parseHallList(mArray);
				mRetHall.setNotAcceptList(mList);
				
				mArray =jsonObject.optJSONArray("handlingList");
				mList= parseHallList(mArray);
				mRetHall.setHandlingList(mList);
			}
			
			mRetHall.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends the value of the inherited getId() to the action name.
	 */
	@Override
	public String getAction(){
		return mAction + getId();
	}
	
	/**
	 * 解析工单列表，列表为空时返回null
	 */
	private List<HallChildInfo> parseHallList(JSONArray mArray){
		if(mArray!=null&&mArray.length()>0){
			List<HallChildInfo> mList= new ArrayList<HallChildInfo>();
			for (int i = 0; i < mArray.length(); i++) {
				// optJSONObject returns null for entries that are not objects, so such entries are
				// skipped instead of aborting the parse; a non-empty array made only of such
				// entries comes back as an empty list, not null.
				JSONObject mObj=mArray.optJSONObject(i);
				if(mObj!=null){
					HallChildInfo mHallItem = new HallChildInfo();
					mHallItem.setId(mObj.optString("id"));
					mHallItem.setSubject(mObj.optString("subject"));
					mHallItem.setAddress(mObj.optString("address"));
					mHallItem.setMoney(mObj.optString("money"));
					mHallItem.setPlanStartTime(mObj.optString("planStartTime"));
					
					// Keys missing from an entry become empty strings through optString.
					mHallItem.setLable(mObj.optString("label"));
					mHallItem.setWoType(mObj.optString("woType"));
					mHallItem.setSubId(mObj.optString("subId"));
					mHallItem.setBuss_id(mObj.optString("buss_id"));
					mHallItem.setWoCode(mObj.optString("woCode"));
					mHallItem.setHandleBy(mObj.optString("handleBy"));
					
					mHallItem.setWoStatusStr(mObj.optString("woStatusStr"));
					mHallItem.setIsNewCreate(mObj.optString("isNewCreate"));
					
					mList.add(mHallItem);
				}
			}
			return mList;
		}
		return null;
	}

}
