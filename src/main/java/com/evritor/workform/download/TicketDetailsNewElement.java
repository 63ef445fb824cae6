/*
 * Loads one work order from the work-process endpoint and maps the reply into a RetTicketDetails,
 * with more fields than the plain details request. generateParams sends only the token from
 * CacheUtils and the woId given to setParams. parseResponse fills the TicketDetail, including turn
 * log, print and turn flags, then the step map, a TicketActionNew list of operation buttons, the
 * appraisal and a list of paid items, each only when present. A JSONException stops parsing where
 * it occurs and leaves the partly filled result for getRet. getUrl stores the URL that
 * generateParams logs.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.RetTicketDetails;
import com.evritor.workform.data.RetTicketDetails.TicketActionNew;
import com.evritor.workform.data.RetTicketDetails.TicketAppraisal;
import com.evritor.workform.data.RetTicketDetails.TicketDetail;
import com.evritor.workform.data.RetTicketDetails.TicketPayItem;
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

public class TicketDetailsNewElement extends BaseElement {
	private String TAG = "TicketDetailsNew";

	private String mTicket;
	private String mOwner;

	private String mAction = "Action.TicketDetailsNew";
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
		mUrl = ConfigUtils.SERVER_TICKET + "/orderEngine/doWorkProcess";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The order id goes out under the woId field here, not id.
		params.add(new BasicNameValuePair("woId", mId));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		JSONObject jsonObject = null;
		try {
			// A new result per call, so a failed parse never exposes the previous reply's data.
			mRetTicketDetails = new RetTicketDetails();
			jsonObject = new JSONObject(response);
			mRetTicketDetails.setCode(jsonObject.optString("code"));
			mRetTicketDetails.setDescribe(jsonObject.optString("describe"));
			mRetTicketDetails.setVersionUpdate(jsonObject);
			// Throws when data is absent, leaving only code, describe and version data in the
			// result.
			JSONObject data = jsonObject.getJSONObject("data");
			TicketDetail detail = new TicketDetail();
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
			// These three values stay as strings; a missing key gives "".
			detail.setTurnLogStr(data.optString("turnLogStr"));
			detail.setIsPrint(data.optString("isPrint"));
			detail.setIsTurn(data.optString("isTurn"));
			JSONArray stepList= data.optJSONArray("stepList");
			if(stepList != null && stepList.length() > 0){
				HashMap<String, TickteStep> steps = new HashMap<String, TickteStep>();
				mRetTicketDetails.setSteps(steps);
				for(int i=0; i<stepList.length(); i++){
					// A non-object entry throws here and ends the parse, so no index is ever
					// skipped.
					JSONObject obj = stepList.getJSONObject(i);
					if(obj != null){
						TickteStep item = new TickteStep();
						// steps are keyed by their position in the list
						item.setWoStep(Integer.toString(i));
						item.setStepName(obj.optString("stepName"));
						item.setDescription(obj.optString("description"));
						item.setTime(obj.optString("time"));
						item.setImg(obj.optString("img"));
						item.setScore(obj.optString("score"));
						// With three entries the map holds keys "0", "1" and "2"; any woStep field
						// in the reply is not read.
						steps.put(item.getWoStep(), item);
					}
				}
			}
			JSONArray actionList = data.optJSONArray("actionList");
			if(actionList != null && actionList.length() > 0){
				List<TicketActionNew> actions = new ArrayList<TicketActionNew>();
				// Stored through setActionsNew, separate from the setActions list filled by the
				// plain details request.
				mRetTicketDetails.setActionsNew(actions);
				for(int i=0; i<actionList.length(); i++){
					JSONObject obj = actionList.getJSONObject(i);
					if(obj != null){
						TicketActionNew item = new TicketActionNew();
						// Each entry describes one button: its operation id and name plus its type
						// and colour, all as raw strings.
						item.setOperateId(obj.optString("operateId"));
						item.setOperateName(obj.optString("operateName"));
						item.setButtonType(obj.optString("buttonType"));
						item.setButtonColour(obj.optString("buttonColour"));
						actions.add(item);
					}
				}
			}
			JSONObject appraisal = data.optJSONObject("appraisal");
			if(appraisal != null){
				TicketAppraisal item = new TicketAppraisal();
				mRetTicketDetails.setAppraisal(item);
				item.setScore(appraisal.optString("score"));
				item.setComment(appraisal.optString("comment"));
				item.setImg(appraisal.optString("img"));
				item.setCreateTime(appraisal.optString("createTime"));
				// A comma-split image list, or null when img is missing or empty.
				item.setImageList(parseImageList(item.getImg()));
			}
			// Paid items come from paidItemList; a missing or empty array leaves setTicketPayItems
			// uncalled.
			JSONArray array = data.optJSONArray("paidItemList");
			if(array != null && array.length() > 0){
				List<TicketPayItem> payItems = new ArrayList<TicketPayItem>();
				mRetTicketDetails.setTicketPayItems(payItems);
				for(int i=0; i<array.length(); i++){
					// optJSONObject returns null for a non-object entry, so such entries are
					// skipped here instead of aborting the parse as in the step and action loops.
					JSONObject obj = array.optJSONObject(i);
					if(obj != null){
						TicketPayItem payItem = new TicketPayItem();
						payItem.setId(obj.optString("id"));
						payItem.setItemCode(obj.optString("itemCode"));
						payItem.setItemName(obj.optString("itemName"));
						// The price is kept as the server's string, with no numeric parsing.
						payItem.setPrice(obj.optString("price"));
						payItem.setProductId(obj.optString("productId"));
						payItem.setSpecId(obj.optString("specId"));
						payItems.add(payItem);
					}
				}
			}
			mRetTicketDetails.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * "a.jpg,b.jpg" gives two names; null or empty input gives null, not an empty array.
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
