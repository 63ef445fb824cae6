/*
 * Holds app-wide constants and the server endpoints of the active environment. The singleton keeps
 * an ordered list of ConfigUtilsBean environments. initConfig(index) copies that bean's server
 * roots into static fields through initServer and then rebuilds the derived request URLs in
 * setConfig, so the two must run in that order. addConfigSettings appends a bean and activates it
 * at once, and setIsDebug sets the debug-dependent switches together.
 */
package com.nornerel.utils;

import android.os.Environment;

import com.example.test.module_commonconstrution.Base.setting.BaseGlobalConfigBean;
import com.lzy.okgo.model.HttpHeaders;
import com.module.servant.R;
import com.nornerel.data.ConfigUtilsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：服务器地址配置文件
 */

public class ConfigUtils {
    //====================================基础配置===========================================
    /**
     * 当前的工程类型
     */
    public static int PROJECT_FLAG;
    /**
     * 默认的环境
     */
    public static final int ENV_DEFAULT = 1;
    /**
     * 是否开启统计
     */
    public static boolean STAT_ENABLE = true;
    /**
     * debug日志只在开发环境生效
     */
    public static boolean LOG_ENABLE;
    public static boolean ERROR_ENABLE;
    public static boolean CONFIG_CHANGE;
    public final static String CLIENT_TYPE = "C4";
    public final static String APP_TYPE = "3";
    public final static String CITY_ID = "01010715";

    /**
     * 连接超时 ms
     */
    public static final int CODE_CONNECT_TIMEOUT = 5000;
    public static final int CODE_RECONNECT_INTERVAL = 60000;
    /**
     * 登录验证码间隔
     */
    public final static int PHONE_AUTH_CODE_INTERVAL = 180000;
    public final static int PHONE_AUTH_CODE_INTERVAL_2 = 60000;
    /**
     * 默认定位间隔
     */
    public final static int LOCATE_INTERVAL = 1000 * 60 * 15;

    //================================================图片限制===========================================
    /**
     * 修改头像最大宽高
     */
    public final static int PIC_LIMIT_HEAD_W = 100;
    public final static int PIC_LIMIT_HEAD_H = 100;
    /**
     * 实名认证最大宽高
     */
    public final static int PIC_LIMIT_AUTH_W = 640;
    public final static int PIC_LIMIT_AUTH_H = 640;
    /**
     * 评论照片最大宽高
     */
    public final static int PIC_LIMIT_COMMENT_W = 640;
    public final static int PIC_LIMIT_COMMENT_H = 640;
    /**
     * 报修照片最大宽高
     */
    public final static int PIC_LIMIT_REPAIR_W = 640;
    public final static int PIC_LIMIT_REPAIR_H = 640;

    public static boolean isSpecLoginForm() {
        return false;
    }

    public static boolean isHideServiceApply() {
        return false;
    }

    /**
     * 是否支持搜索企业编码
     */
    public static boolean isCodeSearchCompanyEnabled () {
        return false;
    }

    //=============================================路径设置================================================
    //服务器地址
    private static String SERVER_HTTP;
    public static String SERVER_HTTPS;
    private static String SERVER_IMAGE;
    private static String SERVER_PASSCODE;
    private static String SERVER_H5;
    public static String SERVER_HTML;
    public static String URL_BASE_WALLET;

    public static String OSS_ENDPOINT;

    /**
     * Insertion order defines the indices that initConfig and the switch popup use.
     */
    private List<ConfigUtilsBean> mList = new ArrayList<>();
    private ConfigUtilsBean mCurrntBean;
    public static String SERVER_LOACAL_H5;

    private static ConfigUtils instance;

    public static ConfigUtils getInstence() {
        // Created lazily; the lock is taken only while the instance is still null, and the second
        // check stops two threads from both creating it.
        if (instance == null) {
            synchronized (ConfigUtils.class) {
                if (instance == null) {
                    instance = new ConfigUtils();
                }
            }
        }
        return instance;
    }

    /**
     * envFlag is a list index, so a value outside the list makes mList.get throw
     * IndexOutOfBoundsException. The bean's environment type is also passed on to
     * BaseGlobalConfigBean.
     */
    private void initServer(int envFlag) {
        //环境
        mCurrntBean = mList.get(envFlag);
        //普通请求地址
        SERVER_HTTP = mCurrntBean.getSERVER_HTTP();
        //登陆请求
        SERVER_HTTPS = mCurrntBean.getSERVER_HTTPS();
        //图片上传服务器
        SERVER_IMAGE = mCurrntBean.getSERVER_IMAGE();
        SERVER_PASSCODE = mCurrntBean.getSERVER_PASSCODE();
        SERVER_HTML = mCurrntBean.getSERVER_HTML();
        OSS_ENDPOINT = mCurrntBean.getOSS_ENDPOINT();
        PROJECT_FLAG = mCurrntBean.getPROJECT_FLAG();
        SERVER_H5 = mCurrntBean.getSERVER_H5();
        URL_BASE_WALLET = mCurrntBean.getUrlBaseWallet();
        BaseGlobalConfigBean.setTypeSettingsEnvironment(mCurrntBean.getTYPE_ENVIRONMENT());
    }

    public List<ConfigUtilsBean> getConfigList() {
        return mList;
    }

    public void addConfigSettings(ConfigUtilsBean bean) {
        mList.add(bean);
        // The newest bean becomes the active environment immediately, replacing whichever was
        // active before.
        initConfig(mList.size() - 1);
    }

    private static boolean isDebug;

    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * 是否环境可见性
     * @param debug
     */
    public static void setIsDebug(boolean debug) {
        // Debug turns on environment switching, logging and error output and turns statistics off;
        // a non-debug build does the opposite.
        isDebug = debug;
        CONFIG_CHANGE = debug;
        STAT_ENABLE = !debug;
        LOG_ENABLE = debug;
        ERROR_ENABLE = debug;
    }

    /**
     * 切换环境
     * @param which
     */
    public void initConfig(int which) {
        initServer(which);
        setConfig();
    }

    private static void setConfig() {
        // Each derived URL is a root plus a fixed path: a root R gives R + "/DbCenter" for login,
        // ticket and most of the others, and the image root plus "/api/imginfo/upload" for
        // uploads.
        SERVER_LOGIN = SERVER_HTTPS + "/DbCenter";
        SERVER_TICKET = SERVER_HTTP + "/DbCenter";
        SERVER_UPLOAD = SERVER_IMAGE + "/api/imginfo/upload";
        SERVER_PUSH = SERVER_HTTP + "/DbCenter";
        SERVER_IDENTITY = SERVER_HTTP +"/DbCenter";
        SERVER_PERSONAL = SERVER_HTTP +"/DbCenter";
        SERVER_NOTICE = SERVER_HTTP +"/DbCenter";
        SERVER_LOCATION = SERVER_HTTP + "/DbCenter";
        SERVER_PASSPORT = SERVER_PASSCODE + "/CommonService/PassportConnector";
        SERVER_OSS_UPLOAD = SERVER_HTTP + "/DbCenter";
        SERVER_HOME = SERVER_HTTP + "/DbCenter";
        // SERVER_H5 is joined to "www/" with no separator added.
        SERVER_LOACAL_H5 = SERVER_H5 + "www/";
    }

    /**
     * okhttp头信息
     * @return
     */
    public static HttpHeaders getOkHttpHeads() {
        // Header names are the current derived URL fields, and the values are recomputed from the
        // server roots; SERVER_HOME and SERVER_LOACAL_H5 are not included.
        HttpHeaders headers = new HttpHeaders();
        headers.put(SERVER_LOGIN, SERVER_HTTPS + "/DbCenter");
        headers.put(SERVER_TICKET, SERVER_HTTP + "/DbCenter");
        headers.put(SERVER_UPLOAD, SERVER_IMAGE + "/api/imginfo/upload");
        headers.put(SERVER_PUSH, SERVER_HTTP + "/DbCenter");
        headers.put(SERVER_IDENTITY, SERVER_HTTP + "/DbCenter");
        headers.put(SERVER_PERSONAL, SERVER_HTTP + "/DbCenter");
        headers.put(SERVER_NOTICE, SERVER_HTTP + "/DbCenter");
        headers.put(SERVER_LOCATION, SERVER_HTTP + "/DbCenter");
        headers.put(SERVER_PASSPORT, SERVER_PASSCODE + "/CommonService/PassportConnector");
        headers.put(SERVER_OSS_UPLOAD, SERVER_HTTP +"/DbCenter");
        return  headers;
    }


    /*************************************请求地址*****************************************************/
    /**
     * 登录请求地址
     */
    public static String SERVER_LOGIN = SERVER_HTTPS + "/DbCenter";
    public static String SERVER_TICKET = SERVER_HTTP + "/DbCenter";
    //图片上传接口
    public static String SERVER_UPLOAD = SERVER_IMAGE + "/api/imginfo/upload";
    //推送
    public static String SERVER_PUSH = SERVER_HTTP + "/DbCenter";
    public static String SERVER_IDENTITY = SERVER_HTTP + "/DbCenter";
    public static String SERVER_PERSONAL = SERVER_HTTP + "/DbCenter";
    public static String SERVER_NOTICE = SERVER_HTTP + "/DbCenter";
    public static String SERVER_LOCATION = SERVER_HTTP + "/DbCenter";
    public static String SERVER_PASSPORT = SERVER_PASSCODE + "/CommonService/PassportConnector";
    public static String SERVER_OSS_UPLOAD = SERVER_HTTP + "/DbCenter";
    public static String SERVER_HOME = SERVER_HTTP + "/DbCenter";

    /****************************************文件路径****************************************/
     public static final String FILE_ROOT = Environment.getExternalStorageDirectory()  + "/EvriTor/Workform";//根路径
     public static final String DOCUMENT = "/Document";
     public static final String APK = "/APK"; //APK，存放自己app
     public static final String FILE_DOC = FILE_ROOT + DOCUMENT;
     public static final String FILE_APK_CUSTOMER_DOWNLOAD = FILE_ROOT + APK;
     /**
      * Computed at class load from the lowercased app abbreviation string plus "_qwy.apk", so that
      * string resource must be readable when ConfigUtils is first used.
      */
     public static final String UPDATE_APK_NAME =  Utils.getString(R.string.app_name_abbreviation).toLowerCase() + "_qwy.apk";

}
