/*
 * Always opens the id of AppState.currentUser, whatever message the head belongs to; the adapter's
 * listener decides how the card is shown.
 */
package unnamed;

import android.view.View;

/**
 * Head icon of a message the user sent: asks the screen to show the user's own card.
 */
class SelfHeadClickListener implements View.OnClickListener {

	final ChatListAdapter adapter;

	SelfHeadClickListener(ChatListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.openUser(AppState.currentUser.userID);
	}
}
