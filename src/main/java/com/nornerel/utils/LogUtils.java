package com.nornerel.utils;

import android.util.Log;

/**
 * Debug log: written only while ConfigUtils.LOG_ENABLE is on (set by ConfigUtils.setIsDebug).
 */
public class LogUtils {

	public static void d(String tag, String msg) {
		if (ConfigUtils.LOG_ENABLE) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (ConfigUtils.LOG_ENABLE) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (ConfigUtils.LOG_ENABLE) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
