/*
 * Holds one process-wide list of open screens, created when the class loads, so every getInstance
 * call returns the same list. Screens are matched by identity, since Activity does not override
 * equals.
 */
package com.veltelix.travel.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide list of open screens: each screen adds itself when it opens (addActivity), a
 * BaseActivity removes itself when destroyed, and exit closes every screen still in the list.
 */
public class BaseApplicationList {

	private static final BaseApplicationList instance = new BaseApplicationList();

	private final List<Activity> activities = new ArrayList<Activity>();

	public static BaseApplicationList getInstance() {
		return instance;
	}

	/** Adds the screen once; adding it again changes nothing. */
	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public void remove(Activity activity) {
		activities.remove(activity);
	}

	/** Finishes every screen in the list and empties it. */
	public void exit() {
		// Iterates over a copy, so a finish() that leads a screen to remove itself cannot raise a
		// ConcurrentModificationException in this loop.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
