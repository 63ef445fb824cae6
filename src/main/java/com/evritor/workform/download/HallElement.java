/*
 * Fetches the hall list of work orders for the cached user from the ticket service and parses it
 * into a RetHall with one HallItem per entry. getUrl sets the address that generateParams logs,
 * and parseResponse rebuilds the result on each reply for getRet to return. Owner and token are
 * taken from CacheUtils when the fields are built.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.RetHall;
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

public class HallElement extends BaseElement {

	private final String TAG = "Hall";
	
	private String mAction = "Action.Hall";
	
	private String mUrl;
	private String mOwner;
	private String mTicket;
	
	private RetHall mRetHall;
	
	public void setFixedParams(String owner,String ticket){
		mOwner = owner;
		mTicket = ticket;
	}
	
	public RetHall getRet(){
		return mRetHall;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_TICKET + "/wo/saloon";			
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
			// A fresh RetHall per reply, so results from an earlier call are discarded.
			mRetHall = new RetHall();
			JSONObject jobj = new JSONObject(response);
			mRetHall.setCode(jobj.optString("code"));
			mRetHall.setDescribe(jobj.optString("describe"));
			mRetHall.setVersionUpdate(jobj);
			JSONArray mArray =jobj.optJSONArray("data");
			// The list is attached only when data holds at least one entry; a missing or empty
			// array leaves RetHall's list untouched.
			if(mArray!=null&&mArray.length()>0){
				List<RetHall.HallItem> mList= new ArrayList<RetHall.HallItem>();
				mRetHall.setList(mList);
				for (int i = 0; i < mArray.length(); i++) {
					// getJSONObject throws JSONException for an entry that is not an object, which
					// ends the loop and skips print, leaving the entries read so far in the list.
					JSONObject mObj=mArray.getJSONObject(i);
					if(mObj!=null){
						// HallItem is an inner class, so it is created through the enclosing
						// mRetHall instance.
						RetHall.HallItem mHallItem = mRetHall.new HallItem();
						mHallItem.setId(mObj.optString("id"));
						mHallItem.setSubject(mObj.optString("subject"));
						mHallItem.setAddress(mObj.optString("address"));
						mHallItem.setMoney(mObj.optString("money"));
						mHallItem.setPlanStartTime(mObj.optString("planStartTime"));
						mHallItem.setWoType(mObj.optString("woType"));
						mList.add(mHallItem);
					}
				}
			}
			mRetHall.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String getAction(){
		return mAction + getId();
	}

}
