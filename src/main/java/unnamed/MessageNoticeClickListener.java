/*
 * Forwards every click to MessageMain.openSystemMessage on the held screen. The clicked view is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.MessageMain;

/**
 * Notice tab of the message screen: opens the system messages.
 */
public class MessageNoticeClickListener implements View.OnClickListener {

	final MessageMain main;

	public MessageNoticeClickListener(MessageMain main) {
		this.main = main;
	}

	@Override
	public void onClick(View v) {
		main.openSystemMessage();
	}
}
