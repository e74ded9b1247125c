/*
 * Sends a tap on a chat row's avatar to the adapter's listener, passing that row's chat.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.ChatModel;

/**
 * Avatar of a single chat row: asks the screen to show the other user's card.
 */
class ChatAvatarClickListener implements View.OnClickListener {

	final MessageChatListAdapter adapter;
	/**
	 * Fixed when the row is bound; the chat itself is looked up at click time.
	 */
	private final int position;

	ChatAvatarClickListener(MessageChatListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Reads adapter.chats at click time, so the list must still hold a ChatModel at this
		// position.
		adapter.listener.openUser((ChatModel) adapter.chats.get(position));
	}
}
