/*
 * Stores two boolean flags in the private "permission" preferences file, opened through the
 * MainApplication instance so callers need no Context. Both flags read false until a value is
 * stored.
 */
package com.nornerel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornerel.activity.MainApplication;

/**
 * Whether the permission prompt has been shown, and whether the user declined it.
 */
public class PermissionSharedPreferenceUtils {

	private static final String FILE_NAME = "permission";
	private static final String KEY_DISPLAY = "display_status";
	private static final String KEY_DISAGREE = "disagree_status";

	private static SharedPreferences getPreferences() {
		return MainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static boolean getDisplayPermissionStatus() {
		return getPreferences().getBoolean(KEY_DISPLAY, false);
	}

	public static void putDisplayPermissionStatus(boolean display) {
		// apply updates the in-memory value at once and writes to disk in the background, so a
		// following get already sees the new flag.
		getPreferences().edit().putBoolean(KEY_DISPLAY, display).apply();
	}

	public static boolean getDisagreePermissionStatus() {
		return getPreferences().getBoolean(KEY_DISAGREE, false);
	}

	public static void putDisagreePermissionStatus(boolean disagree) {
		getPreferences().edit().putBoolean(KEY_DISAGREE, disagree).apply();
	}
}
