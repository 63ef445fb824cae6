package com.nornerel.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

	public static float getScreenDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * The density of the device's screen, for callers without a Context.
	 */
	public static float getScreenDensity() {
		return Resources.getSystem().getDisplayMetrics().density;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
