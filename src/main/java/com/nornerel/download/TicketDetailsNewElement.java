/*
 * Fetches a work order through the orderEngine doWorkProcess endpoint and parses the reply into a
 * RetTicketDetails. It is the same result type as the wo/detail request, but filled with extra
 * order flags, position-keyed steps, button-style actions and paid items. Only the order id is
 * sent besides the token and CacheUtils' stat parameters, so callers set it with setParams before
 * generateParams. getUrl assigns mUrl, which generateParams reads for its request log, so getUrl
 * goes first. Parsing fills the result in order, and a JSONException stops it while keeping what
 * was already set.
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

public class TicketDetailsNewElement extends BaseElement{

	private final String TAG = "TicketDetailsNew";
	private String mAction = "Action.TicketDetailsNew";
	private String mUrl;
	private String mOwner;
	private String mTicket;
	private String mId;
	private RetTicketDetails mRetTicketDetails;
	
	public TicketDetailsNewElement(){
		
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
		return mUrl = ConfigUtils.SERVER_TICKET + "/orderEngine/doWorkProcess";
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The id is sent under the name woId, and no owner pair is added, unlike the wo/detail
		// request.
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("woId", mId));
		CacheUtils.addStatParams(list);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try{
			// Built first, so getRet returns a result with unset fields even when the reply is not
			// valid JSON.
			mRetTicketDetails = new RetTicketDetails();
			JSONObject response1 = new JSONObject(response);
			mRetTicketDetails.setCode(response1.optString("code"));
			mRetTicketDetails.setDescribe(response1.optString("describe"));
			mRetTicketDetails.setVersionUpdate(response1);
			// Throws when data is absent or not an object, leaving only code and describe set.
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
			detail.setTurnLogStr(data.optString("turnLogStr"));
			detail.setIsPrint(data.optString("isPrint"));
			detail.setIsTurn(data.optString("isTurn"));
			detail.setCreateBy(data.optString("createBy"));

			JSONArray stepList = data.optJSONArray("stepList");
			if (stepList != null && stepList.length() > 0){
				HashMap<String, RetTicketDetails.TickteStep> map = new HashMap<String, RetTicketDetails.TickteStep>();
				mRetTicketDetails.setSteps(map);

				for (int i = 0; i < stepList.length(); i++){
					// getJSONObject throws on an element that is not an object, which ends the
					// parse, so actions, appraisal and paid items would then stay unset.
					JSONObject object = stepList.getJSONObject(i);
					if (object != null){
						RetTicketDetails.TickteStep item = new RetTicketDetails.TickteStep();
						// steps are keyed by their position in the list
						item.setWoStep(Integer.toString(i));
						item.setStepName(object.optString("stepName"));
						item.setDescription(object.optString("description"));
						item.setTime(object.optString("time"));
						item.setImg(object.optString("img"));
						item.setScore(object.optString("score"));
						item.setNewDesc(object.optString("newDesc"));
						// Because the key is the array index, every element gets a distinct key. A
						// three-step list gives the keys "0", "1" and "2", and no woStep field is
						// read from the JSON.
						map.put(item.getWoStep(), item);
					}
				}
			}
			
			JSONArray actionList = data.optJSONArray("actionList");
			if (actionList != null && actionList.length() > 0){
				List<RetTicketDetails.TicketActionNew> list = new ArrayList<RetTicketDetails.TicketActionNew>();
				// Stored through setActionsNew, so this reply fills a different action list from
				// the one the wo/detail parse fills with setActions.
				mRetTicketDetails.setActionsNew(list);
				
				for (int i = 0; i < actionList.length(); i++){
					JSONObject object = actionList.getJSONObject(i);
					if (object != null){
						RetTicketDetails.TicketActionNew item = new RetTicketDetails.TicketActionNew();
						item.setOperateId(object.optString("operateId"));
						item.setOperateName(object.optString("operateName"));
						item.setButtonType(object.optString("buttonType"));
						item.setButtonColour(object.optString("buttonColour"));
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
				// Same split as parseImageList: "x,y" yields two image ids, and an empty img
				// yields null.
				item.setImageList(parseImageList(item.getImg()));
			}
			
			JSONArray ticketPayItems = data.optJSONArray("paidItemList");
			if (ticketPayItems != null && ticketPayItems.length() > 0){
				List<RetTicketDetails.TicketPayItem> list = new ArrayList<RetTicketDetails.TicketPayItem>();
				mRetTicketDetails.setTicketPayItems(list);
				
				for (int i = 0; i < ticketPayItems.length(); i++){
					// optJSONObject returns null for an element that is not an object, so here a
					// bad entry is skipped instead of ending the parse as it does in the step and
					// action loops.
					JSONObject object = ticketPayItems.optJSONObject(i);
					if (object != null){
						RetTicketDetails.TicketPayItem item = new RetTicketDetails.TicketPayItem();
						item.setId(object.optString("id"));
						item.setItemCode(object.optString("itemCode"));
						item.setItemName(object.optString("itemName"));
						item.setPrice(object.optString("price"));
						item.setProductId(object.optString("productId"));
						item.setSpecId(object.optString("specId"));
						list.add(item);
					}
				}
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
	 * Null or empty text gives null, not an empty array; otherwise the text is split on commas,
	 * and trailing empty pieces are dropped.
	 */
	private String[] parseImageList(String strImages){
		if (strImages == null || strImages.equals(""))
			return null;
		return strImages.split(",");
	}
}
