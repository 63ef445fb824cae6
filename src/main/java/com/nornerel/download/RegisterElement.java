/*
 * Builds either a new-user registration or a password update request, chosen by setType, and reads
 * the user id from the reply into a RetRegistger. setParams must be called before generateParams,
 * because mType is dereferenced there. getUrl picks the endpoint and caches it in mUrl for the
 * request log, so it should run first.
 */
package com.nornerel.download;

import com.nornerel.data.RetRegistger;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterElement extends BaseElement {
	private final String TAG = "Register";

	private String mAction = "Action.Register";
	private String mTel;
	private String mEmail;
	private String mPwd;
	private String mType;
	private String mProject;
	private String mUrl;
	private RetRegistger mRetRegistger;
	private boolean isForget = false;// true: 忘记密码，false: 注册

	public RegisterElement() {
	}

	/**
	 * Any URL set here is replaced the next time getUrl runs.
	 */
	public void setUrl(String url) {
		this.mUrl = url;
	}

	public void setType(boolean isForged) {
		this.isForget = isForged;
	}

	public void setExtraParams(String project) {
		this.mProject = project;
	}

	public void setParams(String tel, String email, String pwd,
			String type) {
		this.mTel = tel;
		this.mEmail = email;
		this.mPwd = pwd;
		this.mType = type;
	}

	public RetRegistger getRet() {
		return mRetRegistger;
	}

	@Override
	public String getUrl() {
		// false selects registerUser; true selects updatePassword.
		if (!isForget) {
			mUrl = ConfigUtils.SERVER_LOGIN + "/user/registerUser";
		} else {
			mUrl = ConfigUtils.SERVER_LOGIN + "/user/updatePassword";
		}

		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// 判断如果是手机注册
		if (mType.equals("1")) {
			params.add(new BasicNameValuePair("tel", mTel));
		} else if (mType.equals("2")) {// 判断是邮箱注册
			params.add(new BasicNameValuePair("email", mEmail));
		}
		// Type "1" sends only tel, "2" only email, and any other value sends neither contact
		// field, though registerType still carries the value.
		params.add(new BasicNameValuePair("userPwd", mPwd));
		params.add(new BasicNameValuePair("registerType", mType));
		// The project pair is added only for registration; a password update omits it even if
		// setExtraParams was called.
		if (!isForget) {
			params.add(new BasicNameValuePair("project", mProject));
		}

        CacheUtils.addStatParams(params);
		// the parameters carry the password, so only the URL is logged
		LogUtils.d(TAG, "request:" + mUrl);

		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			mRetRegistger = new RetRegistger();

			JSONObject root = new JSONObject(response);
			mRetRegistger.setCode(root.optString("code"));
			mRetRegistger.setDescribe(root.optString("describe"));
			mRetRegistger.setVersionUpdate(root);
			// data is read as a plain string, so an object value comes back as its JSON text and a
			// missing one as an empty string.
			String object = root.optString("data");
			mRetRegistger.setUserid(object);
			mRetRegistger.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public String getAction() {
		return mAction + getId();
	}
}
