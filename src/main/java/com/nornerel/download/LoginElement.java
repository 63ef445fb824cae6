/*
 * Describes the login request. It posts the account, an MD5 digest of the password, the client
 * version and a fixed client type, then turns the JSON reply into a RetLogin holding user details,
 * projects and customer identities. setFixedParams and setParams must be called before
 * HttpDownload runs it, since generateParams reads their fields. getRet is meaningful once the
 * listener reports TASK_OK. As with the other elements, getUrl runs before generateParams, so the
 * request log can read mUrl.
 */
package com.nornerel.download;

import com.nornerel.data.RetLogin;
import com.nornerel.utils.CacheUtils;
import com.nornerel.utils.ConfigUtils;
import com.nornerel.utils.LogUtils;
import com.nornerel.utils.MD5;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginElement extends BaseElement {
	private final String TAG = "Login";

	private String mAction = "Action.Login";
	
	private String mAccount;

	private String mPwd;
	
	private String mVersion;

	private RetLogin mRetLogin;
	
	private String mUrl;




	/**
	 * 设定下载类固定参数
	 * 
	 * @param version
	 */
	public void setFixedParams(String version) {
		mVersion = version;
	}	

	/**
	 * 设定参数
	 * 
	 * @param account
	 * @param pwd
	 */
	public void setParams(String account, String pwd) {
		mAccount = account;
		mPwd = pwd;
	}
	

	/**
	 * 获取下载结果对象
	 * 
	 * @return RetLogin
	 */
	public RetLogin getRet() {
		return mRetLogin;
	}
	

	
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_LOGIN + "/user/login";
		return mUrl;
	}




	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("account", mAccount));
		// The password is hashed here, so only its digest goes into the form body.
		params.add(new BasicNameValuePair("userPwd", MD5.getMD5(mPwd)));
		params.add(new BasicNameValuePair("cVersion", mVersion));
		params.add(new BasicNameValuePair("cType", "C4"));
		CacheUtils.addStatParams(params);
		
		// Logs only the URL, so neither the account nor the password digest reaches the log.
		LogUtils.d(TAG, "request:" + mUrl);
		
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response received");
		
		try {
			mRetLogin = new RetLogin();
			JSONObject object = new JSONObject(response);
			mRetLogin.setCode(object.optString("code"));
			mRetLogin.setDescribe(object.optString("describe"));
			mRetLogin.setVersionUpdate(object);
			
			JSONObject obj = object.optJSONObject("data");
			
			if (obj != null) {
				RetLogin.LoginInfo info = new RetLogin.LoginInfo();
				// The info object is attached before it is filled, so any fields set before an
				// exception remain visible through getRet.
				mRetLogin.setLoginInfo(info);
				info.setId(obj.optString("id"));
				info.setAccount(obj.optString("account"));
				info.setNickName(obj.optString("nickName"));
				info.setUserName(obj.optString("userName"));
				info.setUserPwd(obj.optString("userPwd"));
				info.setTel(obj.optString("tel"));
				info.setPEmail(obj.optString("pEmail"));
				info.setCEmail(obj.optString("cEmail"));
				info.setStatus(obj.optString("status"));
				info.setToken(obj.optString("token"));
				info.setTicket(obj.optString("ticket"));
				info.setAuditDesc(obj.optString("auditDesc"));
				info.setPrivateVal(obj.optString("privateVal"));
				info.setPrivateNum(obj.optString("privateNum"));
				info.setAccType(obj.optString("accType"));
				
				JSONArray array = obj.optJSONArray("projectList");
				// A missing projectList leaves the project list unset, while an empty array yields
				// an empty list; custList below follows the same rule.
				if (array != null) {
					List<RetLogin.ProjectInfo> project = new ArrayList<RetLogin.ProjectInfo>();
					info.setProject(project);
					JSONObject subObject;
					for (int i = 0; i < array.length(); i++) {
						// getJSONObject throws JSONException when an entry is not an object. The
						// outer catch then ends parsing, so later entries, the custList and the
						// print call are skipped.
						subObject = array.getJSONObject(i);
						if (subObject != null) {
							RetLogin.ProjectInfo projectInfo = new RetLogin.ProjectInfo();
							projectInfo.setId(subObject.optString("id"));
							projectInfo.setProjectCode(subObject.optString("projectCode"));
							projectInfo.setProjectName(subObject.optString("projectName"));
							projectInfo.setSubjectId(subObject.optString("subjectId"));
							project.add(projectInfo);
						}
					}
				}
				
				array = obj.optJSONArray("custList");
				if (array != null) {
					List<RetLogin.IdentityInfo> identity = new ArrayList<RetLogin.IdentityInfo>();
					info.setIdentity(identity);
					JSONObject subObject;
					for (int i = 0; i < array.length(); i++) {
						subObject = array.getJSONObject(i);
						if (subObject != null) {
							RetLogin.IdentityInfo identityInfo = new RetLogin.IdentityInfo();
							identityInfo.setCustIdentity(subObject.optString("custIdentity"));
							identityInfo.setAuditStatus(subObject.optString("auditStatus"));
							identity.add(identityInfo);
						}
					}
				}
			}

			mRetLogin.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		// Carries the id from generateId, so the listener can tell this login apart from other
		// requests in flight.
		return mAction + getId();
	}
}
