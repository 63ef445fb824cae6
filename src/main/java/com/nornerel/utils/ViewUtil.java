/*
 * Shows or hides a view, doing nothing for null; hiding uses GONE, freeing its layout space.
 */
package com.nornerel.utils;

import android.view.View;

public class ViewUtil {

	public static void visiable(View view) {
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}

	public static void gone(View view) {
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}
}
