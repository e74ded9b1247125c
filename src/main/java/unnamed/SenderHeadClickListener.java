/*
 * Opens the card of the user who sent a received message, through the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.MessageModel;

/**
 * Head icon of a received message: asks the screen to show the sender's card.
 */
class SenderHeadClickListener implements View.OnClickListener {

	final ChatListAdapter adapter;
	private final MessageModel message;

	SenderHeadClickListener(ChatListAdapter adapter, MessageModel message) {
		this.adapter = adapter;
		// The message is fixed for each row when the listener is created, so each head opens the
		// sender of its own message.
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.openUser(message.msgFromID);
	}
}
