package unnamed;

import com.veltelix.travel.model.ChatModel;

/**
 * What a row of the chat list (MessageChatListAdapter) asks of its screen.
 */
public interface ChatActionListener {

	/** The avatar of a single chat was tapped: show the other user's card. */
	void openUser(ChatModel chat);
}
