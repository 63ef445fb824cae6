package com.nornerel.utils;

public class HtmlUtils {

	private static final String TAG = "HtmlUtils";
	
	public static String getApplyServiceUrl() {
		String page = ConfigUtils.SERVER_HTML + "/Pages/Workform/Prolist.html";
		String url = page;
		url += "?token=";
		url += CacheUtils.getToken();
		url += "&pid=";
		url += CacheUtils.getProjectId();
		// the token stays out of the log
		LogUtils.e(TAG, "apply service url:" + page);
		return url;
	}
}
