/*
 * Runs two kinds of messages on the handler's thread against one FragmentActivity. A what of 1
 * finishes a stop only while the activity is still stopped, a what of 2 resumes its fragments, and
 * any other code goes to Handler.
 */
package android.support.v4.app;

import android.os.Handler;
import android.os.Message;

/**
 * 处理Handler消息
 * It reaches FragmentActivity's package-private state, so it lives in support-v4's package.
 */
public class ActivityHandler extends Handler {
	final FragmentActivity activity;

	public ActivityHandler(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (activity.mStopped) {
				activity.doReallyStop(false);
			}
			break;
		case 2:
			activity.mFragments.dispatchResume();
			activity.mFragments.execPendingActions();
			break;

		default:
			super.handleMessage(msg);
			break;
		}
	}
}
