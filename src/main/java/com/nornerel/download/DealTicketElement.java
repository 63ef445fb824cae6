/*
 * Performs one operation on a single work order, such as grab, accept, reject, close, complete,
 * suspend, recover or start, chosen by the action constant passed to setAction. getUrl maps that
 * action to its ticket-service endpoint, generateParams sends the cached user id and token with
 * the order id from setParams, and parseResponse keeps only code and describe in a RetDealTicket.
 */
package com.nornerel.download;

import com.nornerel.data.RetDealTicket;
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

public class DealTicketElement extends BaseElement {

	public static final String ACTION_GRAB = "Action.GrabTicket";//抢单
	public static final String ACTION_ACCEPT = "Action.AcceptTicket";//接单
	public static final String ACTION_REJECT = "Action.RejectTicket";//拒单
	public static final String ACTION_CLOSE = "Action.CloseTicket";//关闭工单
	public static final String ACTION_COMPLETE = "Action.CompleteTicket";//完成工单
	public static final String ACTION_SUSPEND = "Action.SuspendTicket";//挂起工单
	public static final String ACTION_RECOVER = "Action.RecoverTicket";//恢复工单
	public static final String ACTION_START = "Action.StartTicket";//开始处理工单
	

	private final String TAG = "DealTicket";
	
	private String mAction = ACTION_GRAB;//默认执行抢单操作
	
	private String mUrl;
	private String mOwner;
	private String mTicket;
	private String mId;
	
	private RetDealTicket mRetDealTicket;
	
	public void setAction(String action){
		mAction = action;
	}
	
	public void setFixedParams(String owner,String ticket){
		mOwner = owner;
		mTicket = ticket;
	}
	
	public void setParams(String id){
		mId = id;
	}
	
	public RetDealTicket getRet(){
		return mRetDealTicket;
	}
	
	@Override
	public String getUrl() {
		// Matched by equals against the constants; for example ACTION_CLOSE gives SERVER_TICKET
		// plus /wo/close.do. Any other string matches no branch and mUrl keeps its previous value,
		// null on a new element, so setAction must run before getUrl.
		if (ACTION_GRAB.equals(mAction)) {
			mUrl = ConfigUtils.SERVER_TICKET + "/wo/grab";	
		} else if (ACTION_ACCEPT.equals(mAction)) {
			mUrl = ConfigUtils.SERVER_TICKET + "/wo/accept";	
		} else if (ACTION_REJECT.equals(mAction)) {
			mUrl = ConfigUtils.SERVER_TICKET + "/wo/reject";	
		} else if (ACTION_CLOSE.equals(mAction)) {
			mUrl = ConfigUtils.SERVER_TICKET + "/wo/close.do";	
		} else if (ACTION_COMPLETE.equals(mAction)) {
			mUrl = ConfigUtils.SERVER_TICKET + "/wo/complete.do";	
		} else if (ACTION_SUSPEND.equals(mAction)) {
			mUrl = ConfigUtils.SERVER_TICKET + "/wo/suspend.do";	
		} else if (ACTION_RECOVER.equals(mAction)) {
			mUrl = ConfigUtils.SERVER_TICKET + "/wo/recover.do";	
		} else if (ACTION_START.equals(mAction)) {
			mUrl = ConfigUtils.SERVER_TICKET + "/wo/start.do";	
		}
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params=new ArrayList<NameValuePair>();  
		params.add(new BasicNameValuePair("owner", CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// setParams must run first to supply the order id.
		params.add(new BasicNameValuePair("id", mId));
			
		CacheUtils.addStatParams(params);
		
		LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG,"response:"+response);
		try {
			// Replaced on each reply; this response carries no data, so the result holds only the
			// status fields.
			mRetDealTicket = new RetDealTicket();
			JSONObject jobj = new JSONObject(response);
			mRetDealTicket.setCode(jobj.optString("code"));
			mRetDealTicket.setDescribe(jobj.optString("describe"));
			mRetDealTicket.setVersionUpdate(jobj);
	
			mRetDealTicket.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String getAction(){
		// Unlike the other elements, no id is appended, so every instance with the same action
		// reports the same action string.
		return mAction;
	}

}
