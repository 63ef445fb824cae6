/*
 * Loads a list of organisations for the current token from the identity service and parses it into
 * a RetEnterprise of EnterpriseInfo entries. The type set through setType picks which endpoint
 * getUrl returns; generateParams sends only the cached token and the statistics fields;
 * parseResponse rebuilds the result on each reply.
 */
package com.nornerel.download;

import com.nornerel.data.RetEnterprise;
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

public class EnterpriseElement extends BaseElement {

	private final String TAG = "Enterprise";
	
	private String mAction = "Action.Enterprise";
	
	private String mUrl;
	private String mToken;
	private String mType;
	
	private RetEnterprise mRetEnterprise;
	
	public void setType(String code){
		mType = code;
	}
	
	public void setFixedParams(String token){
		mToken = token;
	}
	
	public RetEnterprise getRet(){
		return mRetEnterprise;
	}
	
	@Override
	public String getUrl() {
		// UIT002 selects the enterprise-info endpoint and UIT003 the service-info one; any other
		// type, or none, leaves mUrl at its previous value, null on a new element.
		if("UIT002".equals(mType)){
			mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getEnterpriseInfo";			
		}else if("UIT003".equals(mType)){
			mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getServiceInfo";			
		}
		
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params=new ArrayList<NameValuePair>();  
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
			
		CacheUtils.addStatParams(params);
		
		LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG,"response:"+response);
		try {
			mRetEnterprise = new RetEnterprise();
			JSONObject jobj = new JSONObject(response);
			mRetEnterprise.setCode(jobj.optString("code"));
			mRetEnterprise.setDescribe(jobj.optString("describe"));
			mRetEnterprise.setVersionUpdate(jobj);
			JSONArray enterpriseArray =jobj.optJSONArray("data");
			// The list is set whenever data is an array, so an empty array gives an empty list
			// rather than none.
			if(enterpriseArray!=null){
				List<RetEnterprise.EnterpriseInfo> mEnterpriseList=new ArrayList<RetEnterprise.EnterpriseInfo>();
				mRetEnterprise.setList(mEnterpriseList);
				for (int i = 0; i < enterpriseArray.length(); i++) {
					// A non-object element makes getJSONObject throw, ending the loop with the
					// earlier entries kept and print skipped.
					JSONObject enterpriseObj=enterpriseArray.getJSONObject(i);
					if(enterpriseObj!=null){
						RetEnterprise.EnterpriseInfo mEnterpriseInfo=new RetEnterprise.EnterpriseInfo();
						mEnterpriseInfo.setId(enterpriseObj.optString("id"));
						mEnterpriseInfo.setEnterpriseName(enterpriseObj.optString("enterpriseName"));
						// optBoolean yields false when exist is missing.
						mEnterpriseInfo.setExist(enterpriseObj.optBoolean("exist"));
						mEnterpriseList.add(mEnterpriseInfo);
					}
				}
			}
			mRetEnterprise.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String getAction(){
		return mAction + getId();
	}

}
