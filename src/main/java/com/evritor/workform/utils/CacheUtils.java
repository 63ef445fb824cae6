package com.evritor.workform.utils;

import android.graphics.Bitmap;

import com.evritor.models.LoginCacheUtil;
import com.evritor.workform.data.AreaNode;
import com.evritor.workform.data.RetLogin;
import com.evritor.workform.push.ParserPushData;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CacheUtils {
	
	// 用户信息
	public static RetLogin.LoginInfo mLoginInfo = null;
	// 地图根节点
	private static AreaNode mAreaRoot = null;
	// 地图节点
	private static AreaNode mAreaNode = null;
	// 用户认证状态
	private static String mStatus = "";
	// bitmap
	private static Bitmap mBitmap = null;
	// 项目ID
	private static String mProjectId = "";
	// 版本更新中
	private static boolean mVersionUpdating = false;
	// 区域列表
	private static List<AreaNode> mAreaList;
	// 离线登录
	private static boolean isOfflineLogin = false;
	// APP版本号（版本更新）
	private static String mAppVersion;
	// 推送消息
	private static ParserPushData.PushInfo mPushInfo;
	// 城市
	private static String mCityName;
	private static String mCityCode;
	
	/**
	 * 
	 * 描述 设置登录信息
	 * @param info
	 *
	 */
	public static void setLoginInfo(RetLogin.LoginInfo info) {
		mLoginInfo = info;
		if (mLoginInfo != null) {
			mStatus = mLoginInfo.getStatus();
			if (!"0".equals(mStatus)) {
				mStatus = Utils.checkIdentityStatus(mLoginInfo.getIdentity());
			}
			isOfflineLogin = false;
		} else {
			mStatus = "";
		}
	}
	
	/**
	 * 
	 * 描述 获取登录信息
	 * @return
	 *
	 */
	public static RetLogin.LoginInfo getLoginInfo() {
		return LoginCacheUtil.getLoginInfo();
	}
	
	/**
	 * 
	 * 描述 是否登录
	 * @return
	 *
	 */
	public static boolean isLogin() {
		return getLoginInfo() != null;
	}
	
	/**
	 * 
	 * 描述 设置地图根节点
	 * @param node
	 *
	 */
	public static void setAreaRoot(AreaNode node) {
		mAreaRoot = node;
	}
	
	/**
	 * 
	 * 描述 获取地图根节点
	 * @return
	 *
	 */
	public static AreaNode getAreaRoot() {
		return mAreaRoot;
	}
	
	/**
	 * 
	 * 描述 设置地图节点
	 * @param node
	 *
	 */
	public static void setAreaNode(AreaNode node) {
		mAreaNode = node;
	}
	
	/**
	 * 
	 * 描述 获取地图节点
	 * @return
	 *
	 */
	public static AreaNode getAreaNode() {
		return mAreaNode;
	}
	
	/**
	 * 
	 * 描述 设置用户认证状态
	 * @param status
	 *
	 */
	public static void setStatus(String status) {
		mStatus = status;
	}
	
	/**
	 * 
	 * 描述 获取用户认证状态
	 * @return
	 *
	 */
	public static String getStatus() {
		if ((mStatus == null) || (mStatus.equals(""))) {
			mLoginInfo = getLoginInfo();
			if (mLoginInfo == null)
				return mStatus;
			mStatus = mLoginInfo.getStatus();
			if (!"0".equals(mStatus)) {
				mStatus = Utils.checkIdentityStatus(mLoginInfo.getIdentity());
			}
			
		}
		return mStatus;
	}
	
	/**
	 * 
	 * 描述 设置header bitmap
	 * @param bitmap
	 *
	 */
	public static void setHeadBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
	}
	
	/**
	 * 
	 * 描述 获取header bitmap
	 * @return
	 *
	 */
	public static Bitmap getHeadBitmap() {
		return mBitmap;
	}
	
	/**
	 * 
	 * 描述 设置项目id
	 * @param projectId
	 *
	 */
	public static void setProjectId(String projectId) {
		mProjectId = projectId;
	}
	
	/**
	 * 
	 * 描述 获取项目id
	 * @return
	 *
	 */
	public static String getProjectId() {
		if ((mProjectId == null) || (mProjectId.equals(""))) {
			mLoginInfo = getLoginInfo();
			if ((mLoginInfo != null) && (mLoginInfo.getProject() != null)
					&& (mLoginInfo.getProject().size() > 0)) {
				return mLoginInfo.getProject().get(0).getId();
			}
		}
		return mProjectId;
	}
	
	/**
	 * 
	 * 描述 添加参数
	 * @param params
	 *
	 */
	public static void addStatParams(List<NameValuePair> params) {
		if (params != null) {
			mLoginInfo = getLoginInfo();
			params.add(new BasicNameValuePair("sys_source", ConfigUtils.APP_TYPE));
			params.add(new BasicNameValuePair("sys_userId",
					mLoginInfo != null ? mLoginInfo.getId() : ""));
			params.add(new BasicNameValuePair("sys_projectId", getProjectId()));
		}
	}
	
	/**
	 * 
	 * 描述 设置是否更新中
	 * @param updating
	 *
	 */
	public static void setVersionUpdating(boolean updating) {
		mVersionUpdating = updating;
	}
	
	/**
	 * 
	 * 描述 获取版本更新状态
	 * @return
	 *
	 */
	public static boolean getVersionUpdating() {
		return mVersionUpdating;
	}

	/**
	 * 
	 * 描述 设置区域列表
	 * @param list
	 *
	 */
	public static void setAreaList(List<AreaNode> list) {
		mAreaList = list;
	}

	/**
	 * 
	 * 描述 获取区域列表
	 * @return
	 *
	 */
	public static List<AreaNode> getAreaList() {
		return mAreaList;
	}
	
	/**
	 * 
	 * 描述 设置APP版本号
	 * @param version
	 *
	 */
	public static void setAppVersion(String version) {
		mAppVersion = version;
	}
	
	/**
	 * 
	 * 描述 获取APP版本号
	 * @return
	 *
	 */
	public static String getAppVersion() {
		return mAppVersion;
	}
	
	/**
	 * 
	 * 描述 设置推送通知
	 * @param info
	 *
	 */
	public static void setPushInfo(ParserPushData.PushInfo info) {
		mPushInfo = info;
	}
	
	/**
	 * 
	 * 描述 获取推送通知
	 * @return
	 *
	 */
	public static ParserPushData.PushInfo getPushInfo() {
		return mPushInfo;
	}
	
	/**
	 * 
	 * 描述 设置城市名
	 * @param name
	 *
	 */
	public static void setCityName(String name) {
		mCityName = name;
	}
	
	/**
	 * 
	 * 描述 获取城市名
	 * @return
	 *
	 */
	public static String getCityName() {
		return mCityName;
	}
	
	/**
	 * 
	 * 描述 设置城市编码
	 * @param code
	 *
	 */
	public static void setCityCode(String code) {
		mCityCode = code;
	}
	
	/**
	 * 
	 * 描述 获取城市编码
	 * @return
	 *
	 */
	public static String getCityCode() {
		return mCityCode;
	}
	
	/**
	 * 
	 * 描述 设置离线登录标志
	 * @param offline
	 *
	 */
	public static void setOfflineLogin(boolean offline) {
		isOfflineLogin = offline;
		if (isOfflineLogin)
			mStatus = "";
	}
	
	/**
	 * 
	 * 描述 获取离线登录标志
	 * @return
	 *
	 */
	public static boolean getOfflineLogin() {
		return isOfflineLogin;
	}

	/**
	 * 描述 获取用户id
	 * @return
	 */
	public static String getUserId() {
		mLoginInfo = getLoginInfo();
		return mLoginInfo == null ? "" : mLoginInfo.getId();
	}

	/**
	 * 描述 获取用户令牌
	 * @return
	 */
	public static String getToken() {
		mLoginInfo = getLoginInfo();
		return mLoginInfo == null ? "" : mLoginInfo.getToken();
	}

	/**
	 * 描述 是否为企业账号
	 * @return
	 */
	public static boolean isEnterpriseAccount() {
		mLoginInfo = getLoginInfo();
		return mLoginInfo != null && "enterp".equals(mLoginInfo.getAccType());
	}

	/**
	 * 描述 是否为个人账号
	 * @return
	 */
	public static boolean isIndividualAccount() {
		mLoginInfo = getLoginInfo();
		return mLoginInfo != null && "indivi".equals(mLoginInfo.getAccType());
	}

}
