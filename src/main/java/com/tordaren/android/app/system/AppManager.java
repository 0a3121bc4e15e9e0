package com.tordaren.android.app.system;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities; BaseActivity and FragmentBaseActivity add each one on create and
 * remove it on destroy.
 */
public class AppManager {
	private static AppManager instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			// One destroyed already, as in onDestroy, is not finished again: after a configuration
			// change its token belongs to the new instance.
			if (!activity.isFinishing() && !activity.isDestroyed()) {
				activity.finish();
			}
		}
	}
}
