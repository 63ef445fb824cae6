/*
 * Logs a user in against the login service and unpacks the reply into a RetLogin holding account
 * details, a project list and a customer identity list. setFixedParams supplies the app version
 * and setParams the account and plain password; generateParams sends the password as its MD5 hash,
 * tags the client type as C4 and adds the shared statistics fields from CacheUtils. parseResponse
 * builds a fresh RetLogin per reply, and getRet returns it.
 */
package com.evritor.workform.download;

import com.evritor.workform.data.RetLogin;
import com.evritor.workform.utils.CacheUtils;
import com.evritor.workform.utils.ConfigUtils;
import com.evritor.workform.utils.LogUtils;
import com.evritor.workform.utils.MD5;
import com.evritor.workform.utils.Utils;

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
	
	private String mUrl;
	private String mAccount;
	private String mPwd;
	private String mVersion;
	
	private RetLogin mRetLogin;
	
	public void setFixedParams(String appVersion){
		mVersion = appVersion;
	}
	
	public void setParams(String account,String pwd){
		mAccount = account;
		mPwd = pwd;
	}
	
	public RetLogin getRet(){
		return mRetLogin;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_LOGIN + "/user/login";			
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params=new ArrayList<NameValuePair>();  
		params.add(new BasicNameValuePair("account", mAccount));
		// setParams must run first so that mPwd holds the plain password hashed here.
		params.add(new BasicNameValuePair("userPwd", MD5.getMD5(mPwd)));
		params.add(new BasicNameValuePair("cVersion", mVersion));
		params.add(new BasicNameValuePair("cType","C4"));
		
		CacheUtils.addStatParams(params);
		
		// 参数含密码，不写入日志
		LogUtils.d(TAG,"request:"+mUrl);
		return params;
	}

	@Override
	public void parseResponse(String response) {
		// 响应含密码和token，不写入日志
		LogUtils.d(TAG,"response received");
		try {
			// Created before parsing, so a malformed reply still yields a non-null result with
			// only default fields.
			mRetLogin = new RetLogin();
			JSONObject jobj = new JSONObject(response);
			mRetLogin.setCode(jobj.optString("code"));
			mRetLogin.setDescribe(jobj.optString("describe"));
			mRetLogin.setVersionUpdate(jobj);
			JSONObject mObj =jobj.optJSONObject("data");
			// LoginInfo is attached only when data is an object; without it getRet carries just
			// code and describe plus whatever setVersionUpdate takes from the reply.
			if(mObj!=null){
				RetLogin.LoginInfo mLoginInfo=new RetLogin.LoginInfo();
				mRetLogin.setLoginInfo(mLoginInfo);
				mLoginInfo.setId(mObj.optString("id"));
				mLoginInfo.setAccount(mObj.optString("account"));
				mLoginInfo.setNickName(mObj.optString("nickName"));
				mLoginInfo.setUserName(mObj.optString("userName"));
				mLoginInfo.setUserPwd(mObj.optString("userPwd"));
				mLoginInfo.setTel(mObj.optString("tel"));
				mLoginInfo.setPEmail(mObj.optString("pEmail"));
				mLoginInfo.setCEmail(mObj.optString("cEmail"));
				mLoginInfo.setStatus(mObj.optString("status"));
				mLoginInfo.setToken(mObj.optString("token"));
				mLoginInfo.setTicket(mObj.optString("ticket"));
				mLoginInfo.setAuditDesc(mObj.optString("auditDesc"));
				mLoginInfo.setPrivateVal(mObj.optString("privateVal"));
				mLoginInfo.setPrivateNum(mObj.optString("privateNum"));
				mLoginInfo.setAccType(mObj.optString("accType"));
				JSONArray projectArray =mObj.optJSONArray("projectList");
				// An empty projectList still sets an empty list, while a missing one leaves the
				// project list unset.
				if(projectArray!=null){
					List<RetLogin.ProjectInfo> mProject=new ArrayList<RetLogin.ProjectInfo>();
					mLoginInfo.setProject(mProject);
					for (int i = 0; i < projectArray.length(); i++) {
						// getJSONObject throws for a non-object element, which aborts the rest of
						// the parse, including custList and print.
						JSONObject projectObj=projectArray.getJSONObject(i);
						if(projectObj!=null){
							RetLogin.ProjectInfo mProjectInfo=new RetLogin.ProjectInfo();
							mProjectInfo.setId(projectObj.optString("id"));
							mProjectInfo.setProjectCode(projectObj.optString("projectCode"));
							mProjectInfo.setProjectName(projectObj.optString("projectName"));
							mProject.add(mProjectInfo);
						}
					}
				}
				JSONArray custArray =mObj.optJSONArray("custList");
				if(custArray!=null){
					List<RetLogin.IdentityInfo> mIdentity=new ArrayList<RetLogin.IdentityInfo>();
					mLoginInfo.setIdentity(mIdentity);
					for (int i = 0; i < custArray.length(); i++) {
						// Identity entries are read the same way, keeping only custIdentity and
						// auditStatus.
						JSONObject projectObj=custArray.getJSONObject(i);
						if(projectObj!=null){
							RetLogin.IdentityInfo mIdentityInfo=new RetLogin.IdentityInfo();
							mIdentityInfo.setCustIdentity(projectObj.optString("custIdentity"));
							mIdentityInfo.setAuditStatus(projectObj.optString("auditStatus"));
							mIdentity.add(mIdentityInfo);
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
	public String getAction(){
		// Appends the value of the inherited getId() to the action name.
		return mAction + getId();
	}

}
