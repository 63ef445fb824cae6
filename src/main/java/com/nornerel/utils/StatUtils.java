package com.nornerel.utils;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * Page statistics through Baidu's StatService, sent only while ConfigUtils.STAT_ENABLE is on
 * (the same switch the callers check around StatService.onEvent).
 */
public class StatUtils {

	public static void onPageStart(Context context, String pageName) {
		if (ConfigUtils.STAT_ENABLE && context != null) {
			StatService.onPageStart(context, pageName);
		}
	}

	public static void onPageEnd(Context context, String pageName) {
		if (ConfigUtils.STAT_ENABLE && context != null) {
			StatService.onPageEnd(context, pageName);
		}
	}
}
