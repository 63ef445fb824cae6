/*
 * Performs one action on a work order and records the server's status reply. setParams names the
 * order and the action code, and setExtendParams adds an optional description, image id and
 * amount. generateParams turns these into form fields, adding owner and token from CacheUtils.
 * parseResponse keeps only code, describe and the version-update data in a RetTicketAction read
 * through getRet. getUrl stores the URL that generateParams logs.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.RetTicketAction;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ConfigUtils;
import com.evritor.workform.utils.LogUtils;
import com.evritor.workform.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketActionElement extends BaseElement {
	private String TAG = "TicketAction";

	private String mTicket;
	private String mOwner;

	private String mAction = "Action.TicketAction";
	private String mUrl;
	private RetTicketAction mRetTicketAction;
	private String mId;
	private String mActionCode;
	private String mDesc;
	private String mImg;
	private String mMoney;

	public void setFixedParams(String owner, String ticket){
		mOwner = owner;
		mTicket = ticket;
	}

	public void setParams(String id, String action){
		mId = id;
		mActionCode = action;
	}

	/**
	 * These values persist across requests until replaced; pass null or "" to leave a field out of
	 * the next request.
	 */
	public void setExtendParams(String desc, String img, String money){
		mDesc = desc;
		mImg = img;
		mMoney = money;
	}

	public RetTicketAction getRet(){
		return mRetTicketAction;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_TICKET + "/wo/doAction";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("owner", CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("id", mId));
		params.add(new BasicNameValuePair("actionCode", mActionCode));
		// Each optional field is sent only when non-null and non-empty, so "" omits the field
		// instead of sending an empty value.
		if(mDesc != null && !mDesc.equals("")){
			params.add(new BasicNameValuePair("description", mDesc));
		}
		if(mImg != null && !mImg.equals("")){
			params.add(new BasicNameValuePair("imgId", mImg));
		}
		if(mMoney != null && !mMoney.equals("")){
			params.add(new BasicNameValuePair("money", mMoney));
		}
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		JSONObject jsonObject = null;
		try {
			// A new result is created before parsing, so an unparseable reply leaves getRet
			// returning an empty result rather than the previous one.
			mRetTicketAction = new RetTicketAction();
			jsonObject = new JSONObject(response);
			mRetTicketAction.setCode(jsonObject.optString("code"));
			mRetTicketAction.setDescribe(jsonObject.optString("describe"));
			// The whole reply object is handed over, not just one field.
			mRetTicketAction.setVersionUpdate(jsonObject);
			mRetTicketAction.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction + getId();
	}

}
