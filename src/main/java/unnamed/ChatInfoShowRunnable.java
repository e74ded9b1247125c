/*
 * Runs ChatInfo_.callSuperShowChatInfo on the screen it holds, so the group info is built when
 * this posted runnable runs.
 */
package unnamed;

import com.veltelix.travel.ui.chat.ChatInfo_;

/**
 * Posted by ChatInfo_.showChatInfo: builds the group info once the views are bound.
 */
public class ChatInfoShowRunnable implements Runnable {

	final ChatInfo_ info;

	public ChatInfoShowRunnable(ChatInfo_ info) {
		this.info = info;
	}

	@Override
	public void run() {
		ChatInfo_.callSuperShowChatInfo(info);
	}
}
