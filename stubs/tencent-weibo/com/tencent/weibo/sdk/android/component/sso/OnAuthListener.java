package com.tencent.weibo.sdk.android.component.sso;

/** Stand-in for the Tencent Weibo SDK's sign-in listener: told whether the user signed in. */
public interface OnAuthListener {

	void onAuthPassed(String name, WeiboToken token);

	void onAuthFail(int result, String err);
}
