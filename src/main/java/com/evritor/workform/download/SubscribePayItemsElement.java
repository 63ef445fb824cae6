/*
 * Requests the paid items of one exclusive-card project and maps each object in the reply's data
 * array into a RetSubscribePayItems list. setParams supplies subId; generateParams sends it with
 * the CacheUtils token and statistics pairs. getUrl must run first so its cached URL appears in
 * the log, and getRet returns what the latest parseResponse built.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.RetSubscribePayItems;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ConfigUtils;
import com.evritor.workform.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**获取专享卡付费项目
 * 请求参数：
 * token	用户登录成功后生成的唯一标识
 * subId	专享卡项目id
 */
public class SubscribePayItemsElement extends BaseElement{
	private final String TAG="SubscribePayItems";
	private String mAction="Action.SubscribePayItems";
	private String mToken;
	private String mUrl;
	private String mSubId;

	private RetSubscribePayItems mRetSubscribePayItems;

	public SubscribePayItemsElement(){}
	public void setFixedParams(String token){
		this.mToken=token;
	}

	/**
	 * @param subId 专享卡项目id
	 */
	public void setParams(String subId){
		this.mSubId=subId;
	}

	public RetSubscribePayItems getRet(){
		return mRetSubscribePayItems;
	}
	@Override
	public String getUrl() {
		this.mUrl=ConfigUtils.SERVER_TICKET+"/subscribe/getPayItems";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list=new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// If setParams was not called, subId is sent with a null value.
		list.add(new BasicNameValuePair("subId", this.mSubId));
	    CacheUtils.addStatParams(list);
		// the parameters carry the session token, so only the URL is logged
		LogUtils.d(TAG, "request:"+mUrl);
		return list;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:"+response);
		try {
			// Every call starts a fresh result; invalid JSON leaves it with no code and no list.
			mRetSubscribePayItems=new RetSubscribePayItems();
			JSONObject root=new JSONObject(response);
			mRetSubscribePayItems.setCode(root.optString("code"));
			mRetSubscribePayItems.setDescribe(root.optString("describe"));
			mRetSubscribePayItems.setVersionUpdate(root);
			JSONArray array=root.optJSONArray("data");
			// The list is created only for a non-empty array, so an empty or missing data field
			// leaves the result's list unset rather than empty.
			if(null!=array&&array.length()>0){
				List<RetSubscribePayItems.PayItmeInfo> list=new ArrayList<RetSubscribePayItems.PayItmeInfo>();
				mRetSubscribePayItems.setList(list);
				for(int i=0;i<array.length();i++){
					// optJSONObject returns null for a non-object element, which is skipped
					// instead of aborting the loop, so data [{...}, 5, {...}] yields two items.
					JSONObject object=array.optJSONObject(i);
					if(null!=object){
						RetSubscribePayItems.PayItmeInfo info=new RetSubscribePayItems.PayItmeInfo();
						info.setId(object.optString("id"));
						info.setSubId(object.optString("subId"));
						info.setPayType(object.optString("payType"));
						info.setPayId(object.optString("payId"));
						info.setPayDesc(object.optString("payDesc"));
						// price is kept as text exactly as parsed; a numeric JSON value becomes
						// its decimal string.
						info.setPrice(object.optString("price"));
						info.setIsAccount(object.optString("isAccount"));
						info.setStatus(object.optString("status"));
						info.setTimeStamp(object.optString("timeStamp"));
						info.setCreateBy(object.optString("createBy"));
						info.setCreateTime(object.optString("createTime"));
						list.add(info);
					}
				}
			}
			mRetSubscribePayItems.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction+getId();
	}
}
