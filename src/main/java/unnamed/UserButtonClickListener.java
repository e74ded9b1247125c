/*
 * Binds one friend-list row's button to the adapter's listener, keeping only the row's position.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.UserModel;

/**
 * The button of one row of FriendListAdapter: tells the adapter's listener which user.
 */
class UserButtonClickListener implements View.OnClickListener {

	final FriendListAdapter adapter;
	private final int position;

	UserButtonClickListener(FriendListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The user is read at tap time by the stored index, so if users changed since binding,
		// whoever now sits there is reported.
		adapter.listener.onButtonClick((UserModel) adapter.users.get(position));
	}
}
