package unnamed;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

/**
 * 处理Handler消息
 */
public class ActivityHandler extends Handler {
	final FragmentActivity activity;

	public ActivityHandler(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages with codes other than 1 and 2 go to the base Handler.
		switch (msg.what) {
		case 1:
			if (activity.c) {
				activity.a(false);
			}
			break;
		case 2:
			activity.a_3();
			activity.a_6.c_3();
			break;

		default:
			super.handleMessage(msg);
			break;
		}
	}
}
