package com.tencent.weibo.sdk.android.network;

/** Stand-in for the Tencent Weibo SDK's callback of an API call; result is a ModelResult, or the user info's text. */
public interface HttpCallback {

	void onResult(Object result);
}
