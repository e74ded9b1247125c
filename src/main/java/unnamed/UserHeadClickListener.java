/*
 * Binds one friend-list row's head picture to the adapter's listener, keeping only the row's
 * position.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.UserModel;

/**
 * The head picture of one row of FriendListAdapter: tells the adapter's listener which user.
 */
class UserHeadClickListener implements View.OnClickListener {

	final FriendListAdapter adapter;
	private final int position;

	UserHeadClickListener(FriendListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The user is read at tap time by the stored index, so if users changed since binding,
		// whoever now sits there is reported.
		adapter.listener.onHeadClick((UserModel) adapter.users.get(position));
	}
}
