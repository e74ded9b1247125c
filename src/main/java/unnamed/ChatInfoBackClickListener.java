/*
 * Forwards a tap on the group info's back button to ChatInfo.onBackClick, holding only the screen
 * it was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.ChatInfo;

/**
 * Back button of the group info.
 */
public class ChatInfoBackClickListener implements View.OnClickListener {

	final ChatInfo info;

	public ChatInfoBackClickListener(ChatInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		info.onBackClick();
	}
}
