package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Tencent Weibo SDK's user API, which can't be had here. getUserInfo answers, as
 * Weibo does later on the main thread, the profile of the account that the access token belongs to
 * in Weibo's form ({"errcode":0,"data":{"nick":...,"sex":...}}), or errcode 1 for a token of no
 * account that the phone's Weibo app (AuthHelper) is signed in to.
 */
public class UserAPI {

	final AccountModel account;

	public UserAPI(AccountModel account) {
		this.account = account;
	}

	public void getUserInfo(Context context, final HttpCallback callback) {
		WeiboToken token = AuthHelper.signedIn();
		final JSONObject answer = new JSONObject();
		try {
			// No request goes to Weibo, unlike Tencent's getUserInfo: nick and sex come from JVM
			// system properties, with sex 0 when unset.
			if (token != null && token.accessToken.equals(account.accessToken)) {
				answer.put("errcode", 0).put("data", new JSONObject()
						.put("nick", System.getProperty("tencent.weibo.nick"))
						.put("sex", Integer.getInteger("tencent.weibo.sex", 0)));
			} else {
				answer.put("errcode", 1).put("msg", "access token refused");
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(answer.toString());
			}
		});
	}
}
