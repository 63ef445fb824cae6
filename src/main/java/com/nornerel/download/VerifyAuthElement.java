/*
 * Sends an account and a verification code to the login server's check endpoint and turns the JSON
 * reply into a RetVerifyAuth holding the code, the describe text and the version-update data.
 * setParams must run before generateParams, and getUrl must run first if the request log is to
 * show the URL.
 */
package com.nornerel.download;

import com.nornerel.data.RetVerifyAuth;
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

/**
 * 校验验证码元素
 * 
 * 
 */
public class VerifyAuthElement extends BaseElement {

	private final String TAG = "VerifyAuth";

	private String mAction = "Action.VerifyAuth";

	private String mAccount;

	private String mCode;
	private RetVerifyAuth mRetVerifyAuth;
	private String mUrl;

	/**
	 * 空构造函数
	 */
	public VerifyAuthElement() {

	}



	/**
	 * 设置参数
	 */
	public void setParams(String account,String code) {
		this.mAccount = account;
		this.mCode = code;
	}

	/**
	 * 获取校验结果
	 * 
	 * @return RetVerifyAuth
	 */
	public RetVerifyAuth getRet() {
		return mRetVerifyAuth;
	}

	@Override
	public String getUrl() {
		// mUrl is also read by generateParams, but only for its log line.
		mUrl = ConfigUtils.SERVER_LOGIN + "/user/checkCode";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();

		// The server's field names differ from the setter's: the account goes out as passStatus
		// and the code as num.
		urlParameters.add(new BasicNameValuePair("passStatus", mAccount));
		urlParameters.add(new BasicNameValuePair("num", mCode));

		CacheUtils.addStatParams(urlParameters);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, urlParameters));
		return urlParameters;
	}

	@Override
	public void parseResponse(String string) {
		LogUtils.d(TAG, "response:" + string);

		try {
			// Created before parsing, so a JSONException leaves an empty RetVerifyAuth in place
			// rather than an earlier result.
			mRetVerifyAuth = new RetVerifyAuth();
			JSONObject jsonResult = new JSONObject(string);
			mRetVerifyAuth.setCode(jsonResult.optString("code"));
			mRetVerifyAuth.setDescribe(jsonResult.optString("describe"));
			mRetVerifyAuth.setVersionUpdate(jsonResult);
			mRetVerifyAuth.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {

		return mAction + getId();
	}
}
