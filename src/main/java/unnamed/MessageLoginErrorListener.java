/*
 * Runnable that shows a fixed short toast on the message screen each time it runs. No retry is
 * started.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.MessageMain;

/**
 * A failed sign-in on the message screen: says so.
 */
public class MessageLoginErrorListener implements Runnable {

	final MessageMain main;

	public MessageLoginErrorListener(MessageMain main) {
		this.main = main;
	}

	@Override
	public void run() {
		Toast.makeText(main, "登录失败", Toast.LENGTH_SHORT).show();
	}
}
