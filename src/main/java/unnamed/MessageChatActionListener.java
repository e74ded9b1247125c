/*
 * Bridges a chat row's avatar callback to ActivityClassMapper.showUserDetail, passing the chat's
 * singleTargetUM as it is, null included.
 */
package unnamed;

import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.ui.MessageMain;

/**
 * The message screen's answer to its chat rows: an avatar shows the other user's card.
 */
public class MessageChatActionListener implements ChatActionListener {

	final MessageMain main;

	public MessageChatActionListener(MessageMain main) {
		this.main = main;
	}

	@Override
	public void openUser(ChatModel chat) {
		ActivityClassMapper.showUserDetail(main, chat.singleTargetUM);
	}
}
