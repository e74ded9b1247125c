package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics agent (MobclickAgent), whose real library would send usage data
 * to its maker's servers. It keeps the screen's session calls and sends nothing anywhere.
 */
public class MobclickAgent {

	/**
	 * Empty, unlike Umeng's onResume, which records the start of a session.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
