/*
 * Forwards a tap on the group info's "back to the group chat" button to
 * ChatInfo.onBackGroupChatClick. It holds only the screen it acts on.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.ChatInfo;

/**
 * "Back to the group chat" button of the group info: closes it, back to the chat room below.
 */
public class ChatInfoBackGroupChatClickListener implements View.OnClickListener {

	final ChatInfo info;

	public ChatInfoBackGroupChatClickListener(ChatInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		info.onBackGroupChatClick();
	}
}
