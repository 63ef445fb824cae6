/*
 * Requests one work order's details from the wo/detail endpoint and turns the JSON reply into a
 * RetTicketDetails holding the order fields, its steps, its available actions and any appraisal.
 * The caller sets the order id, then uses getUrl, generateParams and parseResponse in turn; mUrl
 * is set by getUrl and read in the request log. Parsing fills the result from top to bottom, so a
 * JSONException part way through keeps the fields set before it and drops the rest.
 */
package com.nornerel.download;

import com.nornerel.data.RetTicketDetails;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketDetailsElement extends BaseElement{

	private final String TAG = "TicketDetails";
	private String mAction = "Action.TicketDetails";
	private String mUrl;
	private String mOwner;
	private String mTicket;
	private String mId;
	private RetTicketDetails mRetTicketDetails;
	
	public TicketDetailsElement(){
		
	}
	
	public void setFixedParams(String owner, String ticket){
		mOwner = owner;
		mTicket = ticket;
	}
	
	public void setParams(String id){
		mId = id;
	}

	public RetTicketDetails getRet(){
		return mRetTicketDetails;
	}
	
	@Override
	public String getUrl() {
		return mUrl = ConfigUtils.SERVER_TICKET + "/wo/detail";
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("owner", CacheUtils.getUserId()));
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("id", mId));
		CacheUtils.addStatParams(list);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try{
			mRetTicketDetails = new RetTicketDetails();
			JSONObject response1 = new JSONObject(response);
			mRetTicketDetails.setCode(response1.optString("code"));
			mRetTicketDetails.setDescribe(response1.optString("describe"));
			mRetTicketDetails.setVersionUpdate(response1);
			// getJSONObject throws when data is missing or is not an object, so such a reply keeps
			// only code and describe and has no detail.
			JSONObject data = response1.getJSONObject("data");
			RetTicketDetails.TicketDetail detail = new RetTicketDetails.TicketDetail();
			mRetTicketDetails.setDetail(detail);
			detail.setWoId(data.optString("woId"));
			detail.setWoCode(data.optString("woCode"));
			detail.setSubject(data.optString("subject"));
			detail.setAddress(data.optString("address"));
			detail.setDescription(data.optString("description"));
			detail.setPlanStartTime(data.optString("planStartTime"));
			detail.setContactor(data.optString("contactor"));
			detail.setMobileNumber(data.optString("mobileNumber"));
			detail.setImages(data.optString("images"));
			detail.setWoStatus(data.optString("woStatus"));
			detail.setDealType(data.optString("dealType"));
			detail.setLabel(data.optString("label"));
			detail.setSubId(data.optString("subId"));
			detail.setSubCode(data.optString("subCode"));
			
			// Steps, actions and appraisal are each set only when present and non-empty, so a
			// consumer must expect any of them to be unset.
			JSONArray stepList = data.optJSONArray("stepList");
			if (stepList != null && stepList.length() > 0){
				HashMap<String, RetTicketDetails.TickteStep> map = new HashMap<String, RetTicketDetails.TickteStep>();
				mRetTicketDetails.setSteps(map);

				for (int i = 0; i < stepList.length(); i++){
					// An element that is not an object makes getJSONObject throw, which ends the
					// parse of this section and of every later one.
					JSONObject object = stepList.getJSONObject(i);
					if (object != null){
						RetTicketDetails.TickteStep item = new RetTicketDetails.TickteStep();
						item.setWoStep(object.optString("woStep"));
						item.setStepName(object.optString("stepName"));
						item.setDescription(object.optString("description"));
						item.setTime(object.optString("time"));
						item.setImg(object.optString("img"));
						item.setScore(object.optString("score"));
						// Keyed by each step's woStep value, so two steps with the same woStep
						// keep only the later one, and steps without a woStep all share one key.
						map.put(item.getWoStep(), item);
					}
				}
			}

			JSONArray actionList = data.optJSONArray("actionList");
			if (actionList != null && actionList.length() > 0){
				List<RetTicketDetails.TicketAction> list = new ArrayList<RetTicketDetails.TicketAction>();
				mRetTicketDetails.setActions(list);
				
				for (int i = 0; i < actionList.length(); i++){
					JSONObject object = actionList.getJSONObject(i);
					if (object != null){
						RetTicketDetails.TicketAction item = new RetTicketDetails.TicketAction();
						item.setActionCode(object.optString("actionCode"));
						item.setActionName(object.optString("actionName"));
						// Actions keep the server's order in a list, unlike the steps in the map.
						list.add(item);
					}
				}
			}
			
			JSONObject appraisal = data.optJSONObject("appraisal");
			if (appraisal != null){
				RetTicketDetails.TicketAppraisal item = new RetTicketDetails.TicketAppraisal();
				mRetTicketDetails.setAppraisal(item);
				item.setScore(appraisal.optString("score"));
				item.setComment(appraisal.optString("comment"));
				item.setImg(appraisal.optString("img"));
				item.setCreateTime(appraisal.optString("createTime"));
				// The comma-separated img string is also split into an array; for example,
				// "a.jpg,b.jpg" gives two entries.
				item.setImageList(parseImageList(item.getImg()));
			}
			mRetTicketDetails.print();
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction + super.getId();
	}

	/**
	 * Splits a comma-separated string. Null or empty input gives null rather than an empty array,
	 * and String.split drops trailing empty pieces, so "a,b," gives [a, b].
	 */
	private String[] parseImageList(String strImages){
		if (strImages == null || strImages.equals(""))
			return null;
		return strImages.split(",");
	}
}
