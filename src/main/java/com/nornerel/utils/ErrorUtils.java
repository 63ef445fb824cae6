package com.nornerel.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Toasts for errors and results. The server code given with a message is not shown; it goes to
 * the error log while ConfigUtils.ERROR_ENABLE is on (debug).
 */
public class ErrorUtils {

	private static final String TAG = "ErrorUtils";

	public static Toast showToastLong(Context context, int resId) {
		return showToastLong(context, resId, null);
	}

	public static Toast showToastLong(Context context, int resId, String code) {
		if (context == null) {
			return null;
		}
		return show(context, context.getString(resId), code, Toast.LENGTH_LONG);
	}

	public static Toast showToastLong(Context context, String msg, String code) {
		return show(context, msg, code, Toast.LENGTH_LONG);
	}

	public static Toast showToastShort(Context context, int resId, String code) {
		if (context == null) {
			return null;
		}
		return show(context, context.getString(resId), code, Toast.LENGTH_SHORT);
	}

	private static Toast show(Context context, String msg, String code, int duration) {
		if (context == null) {
			return null;
		}
		String text = msg == null ? "" : msg;
		if (ConfigUtils.ERROR_ENABLE && !TextUtils.isEmpty(code)) {
			Log.e(TAG, text + " code:" + code);
		}
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
		return toast;
	}
}
