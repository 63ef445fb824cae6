/*
 * Holds the app's fixed switches, image size limits, storage paths and server endpoints. When the
 * class first loads, its static block calls initServer with ENV_DEFAULT to pick one set of base
 * addresses, then joins them with fixed path suffixes to build the public SERVER_* endpoint
 * strings. Those endpoints exist only as strings built once at load time, and other classes read
 * them directly; ConnectUtils, for example, extends SERVER_PASSPORT into a websocket URL.
 */
package com.evritor.workform.utils;

import android.os.Environment;

public class ConfigUtils {
	/*
	 *  点击次数统计日志
	 */
	public static final boolean STAT_ENABLE = true;

	/*
	 *  错误日志
	 */
	public static final boolean ERROR_ENABLE = false;
	
	/*
	 *  调试日志
	 */
	public static final boolean LOG_ENABLE = false;

	/*
	 *  调试模式
	 */
	private static final boolean DEBUG = false;
	
	/*
	 *  环境设置
	 */
	public static final boolean CONFIG_CHANGE = false;
	
	/*
	 * 	环境配置
	 * 	0-测试服务器地址
	 * 	1-云主机服务器地址
	 * 	2-正式服务器地址
	 */
	private static final int ENV_DEFAULT = 2;

	/*
	 *  版本更新文件名
	 */
	public static final String UPDATE_APK_NAME = "勤务员.apk";
	
	/*
	 *  服务接口
	 */
	public static String SERVER_LOGIN;
	public static String SERVER_TICKET;
	public static String SERVER_UPLOAD;
	private static String SERVER_HTTP;
	private static String SERVER_HTTPS;
	private static String SERVER_IMAGE;
	private static String SERVER_PASSCODE;
	/**
	 * SERVER_HTML is set straight from initServer, not derived in the static block like the other
	 * public endpoints.
	 */
	public static String SERVER_HTML;
	
	public static String SERVER_PUSH;
	public static String SERVER_IDENTITY;
	public static String SERVER_PERSONAL;
	public static String SERVER_NOTICE;
	public static String SERVER_LOCATION;
	public static String SERVER_PASSPORT;
	
	/*
	 *  客户端类型
	 */
	public static final String CLIENT_TYPE = "C4";
	
	/*
	 *  连接超时时间
	 */
	public static final int CODE_CONNECT_TIMEOUT = 5000;
	
	/*
	 *  断点后连接间隔
	 */
	public static final int CODE_RECONNECT_INTERVAL = 60000;

	/*
	 *  定位上报间隔
	 */
	public static final int LOCATE_INTERVAL = 900000;

	/*
	 *  定制
	 */
	public static final String CITY_ID = "01010715";
	/**
	 * Sent as the sys_source value in CacheUtils.addStatParams.
	 */
	public static final String APP_TYPE = "3";
	
	/*
	 *  目录
	 */
	public static final String FILE_ROOT = Environment
			.getExternalStorageDirectory() + "/SampleCorp/Workform";
	public static final String DOCUMENT = "/Document";
	/**
	 * Joins the external-storage root folder with the "/Document" suffix.
	 */
	public static final String FILE_DOC = FILE_ROOT + DOCUMENT;
	
	/*
	 *  头像照片大小
	 */
	public static final int PIC_LIMIT_HEAD_W = 100;
	public static final int PIC_LIMIT_HEAD_H = 100;
	
	/*
	 *  维修照片大小
	 */
	public static final int PIC_LIMIT_REPAIR_W = 640;
	public static final int PIC_LIMIT_REPAIR_H = 640;
	
	/*
	 *  授权文件
	 */
	public static final int PIC_LIMIT_AUTH_W = 640;
	public static final int PIC_LIMIT_AUTH_H = 640;
	
	/*
	 *  审核意见附件
	 */
	public static final int PIC_LIMIT_COMMENT_W = 640;
	public static final int PIC_LIMIT_COMMENT_H = 640;
	
	static {
		// Must run before the lines below, because they concatenate the base fields it assigns;
		// with an env other than 0, 1 or 2 no base is set and each result would begin with the
		// text "null".
		initServer(ENV_DEFAULT);
		
		// Login is the only endpoint built on the HTTPS base; in env 1 and 2 both bases hold the
		// same string, so only env 0 gives login and ticket different hosts and schemes.
		SERVER_LOGIN = SERVER_HTTPS + "/DbCenter";
		SERVER_TICKET = SERVER_HTTP + "/DbCenter";
		SERVER_UPLOAD = SERVER_IMAGE + "/api/imginfo/upload";
		
		SERVER_PUSH = SERVER_HTTP + "/DbCenter";
		SERVER_IDENTITY = SERVER_HTTP + "/DbCenter";
		SERVER_PERSONAL = SERVER_HTTP + "/DbCenter";
		SERVER_NOTICE = SERVER_HTTP + "/DbCenter";
		SERVER_LOCATION = SERVER_HTTP + "/DbCenter";
		// Built on the websocket base; ConnectUtils appends "/" + type + "/" + token to this value
		// to open a passport connection.
		SERVER_PASSPORT = SERVER_PASSCODE + "/CommonService/PassportConnector";
	}
	
	public static void initConfig(int type) {
	}
	
	/**
	 * Assigns all five base addresses for env 0, 1 or 2, and assigns nothing for any other value.
	 */
	private static void initServer(int env) {
		if (env == 0) {
			SERVER_HTTP = "http://203.0.113.10:9080";
			SERVER_HTTPS = "https://203.0.113.10:8443";
			SERVER_IMAGE = "http://203.0.113.10:8000";
			SERVER_PASSCODE =  "ws://203.0.113.10:9060";
			SERVER_HTML = "http://203.0.113.10:8089";
		} else if (env == 1) {
			SERVER_HTTP = "https://203.0.113.20:8443";
			SERVER_HTTPS = "https://203.0.113.20:8443";
			SERVER_IMAGE = "https://test.server.example:4000";
			SERVER_PASSCODE =  "ws://203.0.113.20:9080";
			SERVER_HTML = "https://test.server.example:4089";
		}else if(env ==2){
			SERVER_HTTP = "https://app.server.example:8443";
			SERVER_HTTPS = "https://app.server.example:8443";
			SERVER_IMAGE = "https://www.server.example:4000";
			SERVER_PASSCODE =  "ws://203.0.113.30:9080";
			SERVER_HTML = "https://www.server.example:4089";
		}
	}
	
	/**
	 * Repeats the static block's derivations from the current base fields, so it only gives new
	 * endpoints if initServer has just set new bases.
	 */
	private static void setConfig() {
		SERVER_LOGIN = SERVER_HTTPS + "/DbCenter";
		SERVER_TICKET = SERVER_HTTP + "/DbCenter";
		SERVER_UPLOAD = SERVER_IMAGE + "/api/imginfo/upload";
		
		SERVER_PUSH = SERVER_HTTP + "/DbCenter";
		SERVER_IDENTITY = SERVER_HTTP + "/DbCenter";
		SERVER_PERSONAL = SERVER_HTTP + "/DbCenter";
		SERVER_NOTICE = SERVER_HTTP + "/DbCenter";
		SERVER_LOCATION = SERVER_HTTP + "/DbCenter";
		SERVER_PASSPORT = SERVER_PASSCODE + "/CommonService/PassportConnector";
	}
}
