package com.nornerel.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, in the order they were created. The base activities add themselves in
 * onCreate and remove themselves in onDestroy.
 */
public class ActivityUtils {

	private static ActivityUtils sInstance;

	private final List<Activity> mActivities = new ArrayList<Activity>();

	public static synchronized ActivityUtils getInstance() {
		if (sInstance == null) {
			sInstance = new ActivityUtils();
		}
		return sInstance;
	}

	private ActivityUtils() {
	}

	public void addActivity(Activity activity) {
		if (activity != null && !mActivities.contains(activity)) {
			mActivities.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		mActivities.remove(activity);
	}

	/**
	 * The most recently created screen that is not finishing, or null when there is none.
	 */
	public Activity getLatestActivity() {
		for (int i = mActivities.size() - 1; i >= 0; i--) {
			Activity activity = mActivities.get(i);
			if (!activity.isFinishing()) {
				return activity;
			}
		}
		return null;
	}

	/**
	 * Finishes every registered screen except the one given (null finishes them all).
	 */
	public void exitAllExcept(Activity keep) {
		List<Activity> list = new ArrayList<Activity>(mActivities);
		for (Activity activity : list) {
			if (activity != keep) {
				activity.finish();
				mActivities.remove(activity);
			}
		}
	}
}
