package com.umeng.fb.util;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for Umeng feedback's FeedBackListener, which the app hands to UMFeedbackService: when
 * the feedback form opens, onResetFB lets the app fill in the contact details the form asks for.
 */
public interface FeedBackListener {

	void onResetFB(Activity activity, Map<String, String> contactMap, Map<String, String> remarkMap);
}
