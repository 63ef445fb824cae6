/*
 * Requests one page of work orders filtered by status and turns the reply's data array into a list
 * of TicketItem rows. setParams supplies the status and page number, sent as woStatus and pageNum
 * together with owner and token from CacheUtils. parseResponse builds a RetTicket that getRet
 * returns. getUrl stores the URL that generateParams logs.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.RetTicket;
import com.evritor.workform.data.RetTicket.TicketItem;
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

public class TicketElement extends BaseElement {
	private String TAG = "Ticket";

	private String mTicket;
	private String mOwner;

	private String mAction = "Action.Ticket";
	private String mUrl;
	private RetTicket mRetTicket;
	private String mStatus;
	private String mPageNum;

	public void setFixedParams(String owner, String ticket){
		mOwner = owner;
		mTicket = ticket;
	}

	/**
	 * Both values are passed through unchanged as strings, with no range or format check.
	 */
	public void setParams(String status, String pageNum){
		mStatus = status;
		mPageNum = pageNum;
	}

	public RetTicket getRet(){
		return mRetTicket;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_TICKET + "/wo/queryListNew";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("owner", CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("woStatus", mStatus));
		params.add(new BasicNameValuePair("pageNum", mPageNum));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		JSONObject jsonObject = null;
		try {
			// A new result per call, so an unparseable reply leaves getRet returning an empty
			// result rather than the previous page.
			mRetTicket = new RetTicket();
			jsonObject = new JSONObject(response);
			mRetTicket.setCode(jsonObject.optString("code"));
			mRetTicket.setDescribe(jsonObject.optString("describe"));
			mRetTicket.setVersionUpdate(jsonObject);
			
			JSONArray array = jsonObject.optJSONArray("data");
			// A missing or empty data array leaves setList uncalled, so an empty page does not
			// produce an empty list.
			if(array != null && array.length() > 0){
				List<TicketItem> list = new ArrayList<RetTicket.TicketItem>();
				mRetTicket.setList(list);
				for(int i=0; i<array.length(); i++){
					// optJSONObject gives null for a non-object entry, which is skipped rather
					// than ending the parse.
					JSONObject obj = array.optJSONObject(i);
					if(obj != null){
						// TicketItem is an inner class, so each row has to be created from the
						// RetTicket instance it belongs to.
						TicketItem item = mRetTicket.new TicketItem();
						item.setId(obj.optString("id"));
						// The reply's key names differ from the setters: woSubject fills subject
						// and modifyTime fills modify.
						item.setSubject(obj.optString("woSubject"));
						item.setAddress(obj.optString("address"));
						item.setModify(obj.optString("modifyTime"));
						item.setPlanStartTime(obj.optString("planStartTime"));
						item.setIsNewCreate(obj.optString("isNewCreate"));
						list.add(item);
					}
				}
			}
			mRetTicket.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		// Appends getId() to the fixed action name.
		return mAction + getId();
	}

}
