package unnamed;

import android.view.View;

import com.veltelix.travel.model.UserModel;

/**
 * The head picture of one row of UserListAdapter2: tells the adapter's listener which user.
 */
class UserHeadClickListener implements View.OnClickListener {

	final UserListAdapter2 adapter;
	private final int position;

	UserHeadClickListener(UserListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onHeadClick((UserModel) adapter.users.get(position));
	}
}
