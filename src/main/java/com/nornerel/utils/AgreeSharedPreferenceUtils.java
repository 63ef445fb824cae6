/*
 * Keeps a single boolean in a private SharedPreferences file reached through the application
 * instance; it reads false until putAgreementStatus(true) is called.
 */
package com.nornerel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornerel.activity.MainApplication;

/**
 * Whether the user has agreed to the user agreement and privacy policy (start dialog).
 */
public class AgreeSharedPreferenceUtils {

	private static final String FILE_NAME = "agreement";
	private static final String KEY_AGREE = "agree_status";

	private static SharedPreferences getPreferences() {
		return MainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static boolean getAgreementStatus() {
		return getPreferences().getBoolean(KEY_AGREE, false);
	}

	public static void putAgreementStatus(boolean agree) {
		// apply writes to disk in the background, but an immediate getAgreementStatus already sees
		// the new value.
		getPreferences().edit().putBoolean(KEY_AGREE, agree).apply();
	}
}
