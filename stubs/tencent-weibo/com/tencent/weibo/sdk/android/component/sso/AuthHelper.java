package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;

/**
 * Stand-in for the Tencent Weibo SDK's sign-in helper (AuthHelper), which signs the user in
 * through the Weibo app; that SDK can't be had here. It stands for the phone's Weibo app, signed in
 * to the Weibo account that the setting tencent.weibo.nick names (tencent.weibo.sex: 1 man, 2
 * woman): auth answers the listener that register gave it with onAuthPassed and that account's
 * token, or, without the setting, with onAuthFail.
 */
public class AuthHelper {

	private static OnAuthListener listener;

	public static void register(Context context, OnAuthListener onAuthListener) {
		listener = onAuthListener;
	}

	/**
	 * url is ignored and no Weibo app opens, unlike Tencent's auth; the registered listener, if
	 * any, is answered at once.
	 */
	public static void auth(Context context, String url) {
		WeiboToken token = signedIn();
		if (listener == null) {
			return;
		}
		if (token == null) {
			listener.onAuthFail(-1, "没有可用的腾讯微博账号");
		} else {
			listener.onAuthPassed(System.getProperty("tencent.weibo.nick"), token);
		}
	}

	public static void unregister(Context context) {
		listener = null;
	}

	/**
	 * The stand-in's own: the token of the account that the setting names, its open id and access
	 * token made from the name; null without the setting.
	 */
	public static WeiboToken signedIn() {
		String nick = System.getProperty("tencent.weibo.nick");
		if (nick == null) {
			return null;
		}
		WeiboToken token = new WeiboToken();
		token.openID = "wb-" + Integer.toHexString(nick.hashCode());
		token.accessToken = "token-" + token.openID;
		return token;
	}
}
