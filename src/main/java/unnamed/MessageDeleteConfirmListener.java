/*
 * Dialog result handler holding the long-pressed chat. It starts deletion and hands
 * MessageDeleteCallback that same chat to remove later.
 */
package unnamed;

import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.ui.MessageMain;

/**
 * The delete question of a long-pressed chat: OK deletes that chat on the server.
 */
public class MessageDeleteConfirmListener implements ConfirmDialogListener {

	final MessageMain main;
	private final ChatModel chat;

	public MessageDeleteConfirmListener(MessageMain main, ChatModel chat) {
		this.main = main;
		this.chat = chat;
	}

	@Override
	public void notifyResult(int resultCode) {
		// Only result code 1 deletes; any other code does nothing.
		if (resultCode == 1) {
			new ChatService().deleteChat(chat, new MessageDeleteCallback(main, chat));
		}
	}
}
