/*
 * Requests one page of the user's work orders, filtered by status, from the wo/queryListNew
 * endpoint and parses the reply into a RetTicket list of summary items. The caller sets status and
 * page number through setParams, then getUrl, generateParams and parseResponse run in turn;
 * generateParams logs mUrl, which getUrl assigns. Owner and token are read from CacheUtils when
 * the request is built.
 */
package com.nornerel.download;

import com.nornerel.data.RetTicket;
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

public class TicketElement extends BaseElement{

	private final String TAG = "Ticket";
	private String mAction = "Action.Ticket";
	private String mUrl;
	private RetTicket mRetTicket;
	private String mOwner;
	private String mTicket;
	private String mStatus;
	private String mPageNum;
	
	public TicketElement(){
		
	}
	
	public void setFixedParams(String owner, String ticket){
		mOwner = owner;
		mTicket = ticket;
	}
	
	public void setParams(String status, String pageNum){
		mStatus = status;
		mPageNum = pageNum;
	}

	public RetTicket getRet(){
		return mRetTicket;
	}
	
	@Override
	public String getUrl() {
		return mUrl = ConfigUtils.SERVER_TICKET + "/wo/queryListNew";
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("owner", CacheUtils.getUserId()));
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("woStatus", mStatus));
		list.add(new BasicNameValuePair("pageNum", mPageNum));
		CacheUtils.addStatParams(list);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try{
			// Created before parsing, so a reply that is not valid JSON still leaves getRet with a
			// result whose code and list are unset.
			mRetTicket = new RetTicket();
			JSONObject response1 = new JSONObject(response);
			mRetTicket.setCode(response1.optString("code"));
			mRetTicket.setDescribe(response1.optString("describe"));
			mRetTicket.setVersionUpdate(response1);
			JSONArray data = response1.optJSONArray("data");
			// An absent or empty data array means setList is never called, so neither an empty
			// page nor a failed one has a list set by this method.
			if (data != null && data.length() > 0){
				List<RetTicket.TicketItem> list = new ArrayList<RetTicket.TicketItem>();
				mRetTicket.setList(list);
				
				for (int i = 0; i < data.length(); i++){
					// optJSONObject gives null for an entry that is not an object, so that entry
					// is skipped instead of ending the parse.
					JSONObject object = data.optJSONObject(i);
					if (object != null){
						// TicketItem is an inner class of RetTicket, so each item is created
						// through the result instance that owns it.
						RetTicket.TicketItem item = mRetTicket.new TicketItem();
						item.setId(object.optString("id"));
						// The JSON field woSubject fills subject, and modifyTime fills modify; the
						// other fields keep their JSON names.
						item.setSubject(object.optString("woSubject"));
						item.setAddress(object.optString("address"));
						item.setModify(object.optString("modifyTime"));
						item.setPlanStartTime(object.optString("planStartTime"));
						item.setIsNewCreate(object.optString("isNewCreate"));
						list.add(item);
					}
				}
			}
			mRetTicket.print();
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction + super.getId();
	}

}
