package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;

/**
 * Stand-in for the Tencent Weibo SDK's sign-in helper (AuthHelper), which signs the user in
 * through the Weibo app; that SDK can't be had here. This one signs in nobody: auth answers the
 * listener that register gave it with onAuthFail.
 */
public class AuthHelper {

	private static OnAuthListener listener;

	public static void register(Context context, OnAuthListener onAuthListener) {
		listener = onAuthListener;
	}

	public static void auth(Context context, String url) {
		if (listener != null) {
			listener.onAuthFail(-1, "没有可用的腾讯微博账号");
		}
	}

	public static void unregister(Context context) {
		listener = null;
	}
}
