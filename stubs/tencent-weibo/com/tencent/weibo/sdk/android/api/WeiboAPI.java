package com.tencent.weibo.sdk.android.api;

import android.content.Context;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

/**
 * Stand-in for the Tencent Weibo SDK's posting API (WeiboAPI), which can't be had here. It shares
 * nothing: addWeibo answers the callback that nothing was posted, since nobody is signed in.
 */
public class WeiboAPI {

	/** The account it would post as. */
	final AccountModel account;

	public WeiboAPI(AccountModel account) {
		this.account = account;
	}

	/**
	 * content is ignored; unlike Tencent's addWeibo, nothing is posted and the result always
	 * fails.
	 */
	public void addWeibo(Context context, String content, HttpCallback callback) {
		callback.onResult(new ModelResult(false, "没有登录腾讯微博，未分享"));
	}
}
