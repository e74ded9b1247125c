/*
 * Forwards a tap on a person card's chat button to onAddFriendClick; the tapped view is never
 * read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PersonInfoCard;

/**
 * The chat button (chatBtn) of a person's card: adds the person as a friend and opens the chat.
 */
public class ChatClickListener implements View.OnClickListener {

	final PersonInfoCard card;

	public ChatClickListener(PersonInfoCard card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		card.onAddFriendClick();
	}
}
