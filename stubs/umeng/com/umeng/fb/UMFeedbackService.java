package com.umeng.fb;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.fb.util.FeedBackListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's feedback service, whose real form sends the user's feedback to its maker's
 * servers. There is no form here: opening it lets the listener fill in the contact details (as the
 * real form does when it opens), tells the user that feedback cannot be sent, and sends nothing
 * anywhere.
 */
public class UMFeedbackService {

	private static FeedBackListener listener;

	public static void openUmengFeedbackSDK(Activity activity) {
		Map<String, String> contactMap = new HashMap<String, String>();
		Map<String, String> remarkMap = new HashMap<String, String>();
		if (listener != null) {
			listener.onResetFB(activity, contactMap, remarkMap);
		}
		// No feedback screen opens, unlike Umeng's, which starts its own feedback activity.
		Toast.makeText(activity, "意见反馈暂不可用，没有发送。", Toast.LENGTH_SHORT).show();
	}

	public static void setFeedBackListener(FeedBackListener feedBackListener) {
		listener = feedBackListener;
	}
}
