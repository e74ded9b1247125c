package com.tencent.weibo.sdk.android.component.sso;

/** Stand-in for the Tencent Weibo SDK's token of a signed-in user. */
public class WeiboToken {
	public String accessToken;
	public String openID;
}
