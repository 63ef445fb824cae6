package com.nornerel.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

/**
 * Registers a receiver for the system's connectivity-change broadcast.
 */
public class NetworkUtils {

	public static void registerReceiver(Context context, BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		if (Build.VERSION.SDK_INT >= 33) {
			// a system broadcast still reaches a receiver that is not exported
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}

	public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
		try {
			context.unregisterReceiver(receiver);
		} catch (IllegalArgumentException e) {
			// not registered
			LogUtils.e("NetworkUtils", "unregisterReceiver:" + e.getMessage());
		}
	}
}
