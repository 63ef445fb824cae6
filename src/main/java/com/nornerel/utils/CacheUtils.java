/*
 * Keeps process-wide static state for the logged-in user and the app session: identity status,
 * project and subject ids, area tree, head bitmap, app version, push info and city data.
 * Login-derived getters fall back to the login stored by LoginCacheUtil whenever their own field
 * is empty, and most of them also overwrite the public mLoginInfo field with that stored login.
 * The three addStatParams variants add the same common request fields (source, user, project, app,
 * client type, subject, an RSA-encrypted key field and a device info string) to a pair list, an
 * OkGo PostRequest, or a new map.
 */
package com.nornerel.utils;

import android.graphics.Bitmap;
import android.os.Build;

import com.evritor.crypto.RSACoder;
import com.evritor.models.LoginCacheUtil;
import com.lzy.okgo.request.PostRequest;
import com.module.servant.R;
import com.nornerel.activity.MainApplication;
import com.nornerel.data.AreaNode;
import com.nornerel.data.RetLogin;
import com.nornerel.push.ParserPushData;

import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CacheUtils {

    private static String mStatus = ""; //根据登录获取到的 用户身份状态。
    private static String mProjectId = "";//项目编号。
    private static String mSubjectId = ""; //此用户的主体编号
    /**
     * Public, and overwritten by most getters with the login from LoginCacheUtil, so it holds
     * whatever was read last rather than only what setLoginInfo stored.
     */
    public static RetLogin.LoginInfo mLoginInfo;
    private static Bitmap mBitmap;
    private static AreaNode mAreaRoot;
    private static AreaNode mAreaNode;
    private static boolean mVersionUpdating = false;//版本是否正在更新
    private static List<AreaNode> mAreaList;//保存地区返回数据
    private static String mAppVersion;//app版本
    private static ParserPushData.PushInfo mPushInfo;//推送信息
    private static String mCityName,mCityCode;//适配多地编码
    private static boolean isOfflineLogin;//是否离线登录

    /**
     * Status "0" is kept as given; any other status is replaced by Utils.checkIdentityStatus on
     * the identity. A non-null login also clears the offline flag, which leaves mStatus untouched;
     * a null login empties the status.
     */
    public static void setLoginInfo(RetLogin.LoginInfo info) {
        mLoginInfo = info;
        if(mLoginInfo != null){
            mStatus = mLoginInfo.getStatus();
            if(!"0".equals(mStatus)){
                mStatus = Utils.checkIdentityStatus(mLoginInfo.getIdentity());
            }
            CacheUtils.setOfflineLogin(false);
        }else{
           mStatus = "";
        }
    }

    /**
     * Reads LoginCacheUtil's stored login, not the mLoginInfo field that setLoginInfo writes.
     */
    public static RetLogin.LoginInfo getLoginInfo() {
       return LoginCacheUtil.getLoginInfo();
    }

    public static boolean isLogin() {
        return CacheUtils.getLoginInfo() != null;
    }

    public static void setAreaRoot(AreaNode root) {
        mAreaRoot = root;
    }

    public static AreaNode getAreaRoot() {
        return mAreaRoot;
    }

    public static void setAreaNode(AreaNode node) {
        mAreaNode = node;
    }

    public static AreaNode getAreaNode() {
        return mAreaNode;
    }

    /**
     * Sets the status directly; an empty value makes the next getStatus derive it again from the
     * stored login.
     */
    public static void setStatus(String status){
        mStatus = status;
    }

    public static String getStatus() {
        // An empty status is rebuilt from the cached login with the same "0"/identity rule as
        // setLoginInfo; with no cached login it stays as it is.
        if(mStatus == null || mStatus.equals("")) {
           mLoginInfo = getLoginInfo();
           if(mLoginInfo == null) return mStatus;
           mStatus = mLoginInfo.getStatus();
           if(!"0".equals(mStatus)){
               mStatus = Utils.checkIdentityStatus(mLoginInfo.getIdentity());
           }
        }
        return mStatus;
    }

    public static void setHeadBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public static Bitmap getHeadBitmap() {
        return mBitmap;
    }

    public static void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public static String getProjectId() {
        // With no project id set, the first project's id from the stored login is returned without
        // being cached, so each call reads the login again; a login with no projects falls through
        // to the empty or null field.
        if(mProjectId == null || mProjectId.equals("")) {
            mLoginInfo = getLoginInfo();
            if (mLoginInfo != null) {
                if (mLoginInfo.getProject() != null && mLoginInfo.getProject().size() > 0) {
                    RetLogin.ProjectInfo info = mLoginInfo.getProject().get(0);
                    return info.getId();
                }
            }
        }
        return mProjectId;
    }

    public static String getSubjectId() {
        // Same fallback as getProjectId, using the first project's subject id.
        if(mSubjectId == null || mSubjectId.equals("")) {
            mLoginInfo = getLoginInfo();
            if (mLoginInfo != null) {
                if (mLoginInfo.getProject() != null && mLoginInfo.getProject().size() > 0) {
                    RetLogin.ProjectInfo info = mLoginInfo.getProject().get(0);
                    return info.getSubjectId();
                }
            }
        }
        return mSubjectId;
    }

    /**
     * info must be non-null; an empty or missing project list resets the subject id to an empty
     * string.
     */
    public static void setSubjectId(RetLogin.LoginInfo info) {
        List<RetLogin.ProjectInfo> projectList = info.getProject();
        if(projectList != null && !projectList.isEmpty()){
            mSubjectId = projectList.get(0).getSubjectId();
        }else{
            mSubjectId = "";
        }
    }

    /**
     * A null list adds nothing. If encryption throws, the stack trace is printed and only
     * sys_keySecret is left out. The info value reads "Android O+|<release>|<app
     * version>|<model>", and an app version that was never set appears as "null" through string
     * concatenation.
     */
    public static void addStatParams(List<NameValuePair> params) {
        if (params != null) {
            mLoginInfo = getLoginInfo();
            params.add(new BasicNameValuePair("sys_source", "3"));
            // The user id falls back to an empty string when no login is stored, while the project
            // and subject ids go through their getters' login fallback.
            params.add(new BasicNameValuePair("sys_userId", mLoginInfo != null ? mLoginInfo.getId() : ""));
            params.add(new BasicNameValuePair("sys_projectId", getProjectId()));
            params.add(new BasicNameValuePair("appId", Utils.getString(R.string.app_name_abbreviation)));
            params.add(new BasicNameValuePair("sys_clientType", ConfigUtils.CLIENT_TYPE));
            params.add(new BasicNameValuePair("sysSubjectId", getSubjectId()));
            try {
                // The fixed text is encrypted with the public key from R.raw.http_publickey on
                // every call.
                String keySecret = RSACoder.encryptByPublicKey(MainApplication.getInstance(), "YOUR_KEY_SECRET", R.raw.http_publickey);
                params.add(new BasicNameValuePair("sys_keySecret", keySecret));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String systemVersion = Build.VERSION.RELEASE;
            String version = getAppVersion();
            String model = Build.MODEL;
            params.add(new BasicNameValuePair("info", "Android O+|" + systemVersion + "|" + version + "|" + model));
        }
    }

    /**
     * Adds the same fields as the list version, with sysSubjectId placed after sys_keySecret; a
     * null request is ignored.
     */
    public static void addStatParams(PostRequest request) {
        if (request != null) {
            mLoginInfo = getLoginInfo();
            request.params("sys_source", "3", new boolean[0]);
            request.params("sys_userId", mLoginInfo != null ? mLoginInfo.getId() : "", new boolean[0]);
            request.params("sys_projectId", CacheUtils.getProjectId(), new boolean[0]);
            request.params("appId", Utils.getString(R.string.app_name_abbreviation), new boolean[0]);
            request.params("sys_clientType", ConfigUtils.CLIENT_TYPE, new boolean[0]);
            try {
                String keySecret = RSACoder.encryptByPublicKey(MainApplication.getInstance(), "YOUR_KEY_SECRET", R.raw.http_publickey);
                request.params("sys_keySecret", keySecret, new boolean[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            request.params("sysSubjectId", getSubjectId(), new boolean[0]);
            request.params("info", "Android O+|" + Build.VERSION.RELEASE + "|" + CacheUtils.getAppVersion() + "|" + Build.MODEL, new boolean[0]);
        }
    }

    /**
     * Always returns a new map; a failed encryption only leaves out sys_keySecret.
     */
    public static HashMap<String, String> addStatParams() {
        HashMap<String, String> httpParams = new HashMap<>();
        mLoginInfo = getLoginInfo();
        httpParams.put("sys_source", "3");
        httpParams.put("sys_userId", mLoginInfo != null ? mLoginInfo.getId() : "");
        httpParams.put("sys_projectId", CacheUtils.getProjectId());
        httpParams.put("appId", Utils.getString(R.string.app_name_abbreviation));
        httpParams.put("sys_clientType", ConfigUtils.CLIENT_TYPE);
        httpParams.put("sysSubjectId", getSubjectId());
        try {
            String keySecret = RSACoder.encryptByPublicKey(MainApplication.getInstance(), "YOUR_KEY_SECRET", R.raw.http_publickey);
            httpParams.put("sys_keySecret", keySecret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        httpParams.put("info", "Android O+|" + Build.VERSION.RELEASE + "|" + CacheUtils.getAppVersion() + "|" + Build.MODEL);
        return httpParams;
    }

    public static void setVersionUpdating(boolean flag) {
        mVersionUpdating = flag;
    }

    public static boolean getVersionUpdating() {
        return mVersionUpdating;
    }

    public static void setAreaList(List<AreaNode> list) {
        mAreaList = list;
    }

    public static List<AreaNode> getAreaList() {
        return mAreaList;
    }
    public static void setAppVersion(String version) {
        mAppVersion = version;
    }

    public static String getAppVersion() {
        return mAppVersion;
    }

    public static void setPushInfo(ParserPushData.PushInfo info) {
        mPushInfo = info;
    }

    public static ParserPushData.PushInfo getPushInfo() {
        return mPushInfo;
    }

    public static void setCityName(String mCityName) {
        CacheUtils.mCityName = mCityName;
    }

    public static String getCityName() {
        return mCityName;
    }

    public static void setCityCode(String cityCode) {
        CacheUtils.mCityCode = cityCode;
    }

    public static String getCityCode() {
        return mCityCode;
    }

    /**
     * 设置是否为离线登录，离线登录时清空身份状态
     */
    public static void setOfflineLogin(boolean isOffline) {
        CacheUtils.isOfflineLogin = isOffline;
        // Going back online does not restore mStatus; getStatus rebuilds it from the stored login
        // the next time it is empty.
        if(isOffline){
            mStatus = "";
        }
    }

    public static boolean getOfflineLogin() {
        return CacheUtils.isOfflineLogin;
    }

    /**
     * 获取用户Id
     */
    public static String getUserId() {
        mLoginInfo = getLoginInfo();
        // Returns an empty string rather than null when no login is stored.
        if (mLoginInfo == null) {
            return "";
        } else {
            return mLoginInfo.getId();
        }
    }

    /**
     * 获取token
     */
    public static String getToken() {
        mLoginInfo = getLoginInfo();
        // Same empty-string fallback as getUserId.
        if (mLoginInfo == null) {
            return "";
        } else {
            return mLoginInfo.getToken();
        }
    }

    /**
     * 是否是企业账号
     */
    public static boolean isEnterpriseAccount() {
        mLoginInfo = getLoginInfo();
        // Exact match on "enterp"; an account type that matches neither this nor "indivi" makes
        // both checks false.
        return mLoginInfo != null && "enterp".equals(mLoginInfo.getAccType());
    }

    /**
     * 是否是个人账号
     */
    public static boolean isIndividualAccount() {
        mLoginInfo = getLoginInfo();
        return mLoginInfo != null &&"indivi".equals(mLoginInfo.getAccType());
    }

}
