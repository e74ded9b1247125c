package com.tencent.weibo.sdk.android.model;

/** Stand-in for the Tencent Weibo SDK's answer to an API call: whether it worked, and why not. */
public class ModelResult {

	private final boolean success;
	private final String errorMessage;

	public ModelResult(boolean success, String errorMessage) {
		this.success = success;
		this.errorMessage = errorMessage;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getError_message() {
		return errorMessage;
	}
}
