package com.nornerel.utils;

import android.net.Uri;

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

	/**
	 * The logistics page of a work order, e.g. SERVER_LOACAL_H5 + "logistics.html?woId=W1&token=T".
	 */
	public static String getLogisticsInfoUrl(String woId) {
		String page = ConfigUtils.SERVER_LOACAL_H5 + "logistics.html";
		LogUtils.e(TAG, "logistics url:" + page + "?woId=" + woId);
		return page + "?woId=" + Uri.encode(woId == null ? "" : woId)
				+ "&token=" + Uri.encode(CacheUtils.getToken());
	}
}
