/*
 * Fetches the full details of one work order by id and maps the JSON reply into a
 * RetTicketDetails. generateParams sends owner and token from CacheUtils plus the id given to
 * setParams. parseResponse reads the data object into a TicketDetail, then fills a step map, an
 * action list and an appraisal when those parts are present; getRet returns the result. Any
 * JSONException ends parsing at that point and leaves the partly filled result in place. getUrl
 * stores the URL that generateParams logs.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.RetTicketDetails;
import com.evritor.workform.data.RetTicketDetails.TicketAction;
import com.evritor.workform.data.RetTicketDetails.TicketAppraisal;
import com.evritor.workform.data.RetTicketDetails.TicketDetail;
import com.evritor.workform.data.RetTicketDetails.TickteStep;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ConfigUtils;
import com.evritor.workform.utils.LogUtils;
import com.evritor.workform.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketDetailsElement extends BaseElement {
	private String TAG = "TicketDetails";

	private String mTicket;
	private String mOwner;

	private String mAction = "Action.TicketDetails";
	private String mUrl;
	private RetTicketDetails mRetTicketDetails;
	private String mId;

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
		mUrl = ConfigUtils.SERVER_TICKET + "/wo/detail";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("owner", CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("id", mId));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		JSONObject jsonObject = null;
		try {
			// A new result per call, so getRet never returns an earlier reply's data after a later
			// parse.
			mRetTicketDetails = new RetTicketDetails();
			jsonObject = new JSONObject(response);
			mRetTicketDetails.setCode(jsonObject.optString("code"));
			mRetTicketDetails.setDescribe(jsonObject.optString("describe"));
			mRetTicketDetails.setVersionUpdate(jsonObject);
			// getJSONObject throws when data is missing or not an object, so the result then
			// carries only code, describe and version data, with no detail.
			JSONObject data = jsonObject.getJSONObject("data");
			TicketDetail detail = new TicketDetail();
			mRetTicketDetails.setDetail(detail);
			// optString yields "" for any missing key, so absent detail fields become empty
			// strings, not null.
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
			JSONArray stepList= data.optJSONArray("stepList");
			// A missing or empty stepList leaves setSteps uncalled; the action list below follows
			// the same rule.
			if(stepList != null && stepList.length() > 0){
				HashMap<String, TickteStep> steps = new HashMap<String, TickteStep>();
				mRetTicketDetails.setSteps(steps);
				for(int i=0; i<stepList.length(); i++){
					// A non-object entry throws here and stops the rest of the parse.
					JSONObject obj = stepList.getJSONObject(i);
					if(obj != null){
						TickteStep item = new TickteStep();
						item.setWoStep(obj.optString("woStep"));
						item.setStepName(obj.optString("stepName"));
						item.setDescription(obj.optString("description"));
						item.setTime(obj.optString("time"));
						item.setImg(obj.optString("img"));
						item.setScore(obj.optString("score"));
						// Steps are keyed by their woStep value, so two entries with the same
						// woStep keep only the later one, and an entry lacking woStep is stored
						// under "".
						steps.put(item.getWoStep(), item);
					}
				}
			}
			JSONArray actionList = data.optJSONArray("actionList");
			if(actionList != null && actionList.length() > 0){
				List<TicketAction> actions = new ArrayList<TicketAction>();
				mRetTicketDetails.setActions(actions);
				for(int i=0; i<actionList.length(); i++){
					JSONObject obj = actionList.getJSONObject(i);
					if(obj != null){
						TicketAction item = new TicketAction();
						item.setActionCode(obj.optString("actionCode"));
						item.setActionName(obj.optString("actionName"));
						actions.add(item);
					}
				}
			}
			// The appraisal is optional; without it setAppraisal is not called.
			JSONObject appraisal = data.optJSONObject("appraisal");
			if(appraisal != null){
				TicketAppraisal item = new TicketAppraisal();
				mRetTicketDetails.setAppraisal(item);
				item.setScore(appraisal.optString("score"));
				item.setComment(appraisal.optString("comment"));
				item.setImg(appraisal.optString("img"));
				item.setCreateTime(appraisal.optString("createTime"));
				// Splits the comma-separated img string into the appraisal's image list.
				item.setImageList(parseImageList(item.getImg()));
			}
			mRetTicketDetails.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits on commas: "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"]. Null or empty input returns null
	 * rather than an empty array. String.split drops trailing empty pieces, so "a.jpg," gives
	 * ["a.jpg"].
	 */
	private String[] parseImageList(String imgStr){
		String[] list = null;
		if(imgStr != null && !imgStr.equals("")){
			list = imgStr.split(",");
		}
		return list;
	}

	@Override
	public String getAction() {
		return mAction + getId();
	}

}
