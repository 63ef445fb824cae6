/*
 * Sends an action code against a work order to the ticket server's doAction endpoint and keeps the
 * server's code and message as the result. Callers set the order id and action code, and
 * optionally a description, an image id and an amount. Then getUrl, generateParams and
 * parseResponse run in that order; the logged request reads mUrl, which only getUrl assigns.
 */
package com.nornerel.download;

import com.nornerel.data.RetTicketAction;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketActionElement extends BaseElement{

	private final String TAG = "TicketAction";
	private String mAction = "Action.TicketAction";
	private String mUrl;
	private String mOwner;
	private String mTicket;
	private String mId;
	private String mActionCode;
	private String mDesc;
	private String mImg;
	private String mMoney;
	private RetTicketAction mRetTicketAction;
	
	public TicketActionElement(){
		
	}
	
	public void setFixedParams(String owner, String ticket){
		mOwner = owner;
		mTicket = ticket;
	}
	
	public void setParams(String id, String actionCode){
		mId = id;
		mActionCode = actionCode;
	}
	
	public void setExtendParams(String desc, String imgId, String money){
		mDesc = desc;
		mImg = imgId;
		mMoney = money;
	}
	
	public RetTicketAction getRet(){
		return mRetTicketAction;
	}
	
	@Override
	public String getUrl() {
		return mUrl = ConfigUtils.SERVER_TICKET + "/wo/doAction";
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("owner", CacheUtils.getUserId()));
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("id", mId));
		list.add(new BasicNameValuePair("actionCode", mActionCode));
		// Each optional field is sent only when it is non-null and non-empty, so passing an empty
		// string to setExtendParams leaves that pair out of the request instead of sending a blank
		// value.
		if (mDesc != null && !mDesc.equals(""))
			list.add(new BasicNameValuePair("description", mDesc));
		if (mImg != null && !mImg.equals(""))
			list.add(new BasicNameValuePair("imgId", mImg));
		if (mMoney != null && !mMoney.equals(""))
			list.add(new BasicNameValuePair("money", mMoney));
		// Owner and token are read from CacheUtils when the list is built, and the finished list
		// then goes through CacheUtils.addStatParams before it is logged and returned.
		CacheUtils.addStatParams(list);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try{
			// Created before parsing, so a reply that is not valid JSON still leaves getRet
			// returning a result with its fields unset.
			mRetTicketAction = new RetTicketAction();
			JSONObject response1 = new JSONObject(response);
			mRetTicketAction.setCode(response1.optString("code"));
			mRetTicketAction.setDescribe(response1.optString("describe"));
			mRetTicketAction.setVersionUpdate(response1);
			mRetTicketAction.print();
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction + super.getId();
	}

}
