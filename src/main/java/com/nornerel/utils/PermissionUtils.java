package com.nornerel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions over ActivityCompat. The result of a request arrives in the activity's
 * onRequestPermissionsResult.
 */
public class PermissionUtils {

	/**
	 * Told when the user turns down the rationale dialog, so no request is made.
	 */
	public interface OnRationaleListener {
		void onRationaleDenied(int requestCode);
	}

	public static boolean hasPermissions(Context context, String... perms) {
		for (String perm : perms) {
			if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Asks for perms. When the system says a reason should be given first, the rationale is shown
	 * in a dialog and the request follows its OK button.
	 */
	public static void requestPermissions(final Activity activity, String rationale, final int requestCode,
										  final String[] perms, final OnRationaleListener listener) {
		boolean showRationale = false;
		for (String perm : perms) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
				showRationale = true;
				break;
			}
		}
		if (!showRationale || rationale == null || rationale.equals("")) {
			ActivityCompat.requestPermissions(activity, perms, requestCode);
			return;
		}
		new AlertDialog.Builder(activity)
				.setMessage(rationale)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ActivityCompat.requestPermissions(activity, perms, requestCode);
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							listener.onRationaleDenied(requestCode);
						}
					}
				})
				.show();
	}
}
