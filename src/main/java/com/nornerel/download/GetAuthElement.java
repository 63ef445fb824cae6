/*
 * Asks the login service for a verification code, either as a normal request or, after
 * setType(true), as the forgotten-password variant, and reads back only the status fields into a
 * RetGetAuth. No token is sent; the account and the verification method from setParams travel as
 * passStatus and passType.
 */
package com.nornerel.download;

import com.nornerel.data.RetGetAuth;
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

public class GetAuthElement extends BaseElement {

	private final String TAG = "GetAuth";
	
	private String mAction = "Action.GetAuth";
	
	private String mUrl;
	private boolean isForget = false;
	private String mType;//验证方式
	private String mAccount;

	private RetGetAuth mRetGetAuth;
	
	public void setType(boolean forget){
		isForget = forget;
	}
	
	public void setParams(String account,String type){
		mAccount = account;
		mType = type;
	}
	
	public RetGetAuth getRet(){
		return mRetGetAuth;
	}
	
	@Override
	public String getUrl() {
		// isForget defaults to false, so without setType(true) the request goes to requestCode;
		// setType(true) switches it to forgetCode.
		if(!isForget){
			mUrl = ConfigUtils.SERVER_LOGIN + "/user/requestCode";			
		}else{
			mUrl = ConfigUtils.SERVER_LOGIN + "/user/forgetCode";
		}
		
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params=new ArrayList<NameValuePair>();  
		params.add(new BasicNameValuePair("passStatus", mAccount));
		params.add(new BasicNameValuePair("passType", mType));
		
		CacheUtils.addStatParams(params);
		
		LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG,"response:"+response);
		try {
			// Created before parsing, so a reply that is not JSON still leaves getRet non-null.
			mRetGetAuth = new RetGetAuth();
			JSONObject jobj = new JSONObject(response);
			mRetGetAuth.setCode(jobj.optString("code"));
			mRetGetAuth.setDescribe(jobj.optString("describe"));
			mRetGetAuth.setVersionUpdate(jobj);
			mRetGetAuth.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String getAction(){
		return mAction + getId();
	}

}
