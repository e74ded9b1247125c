/*
 * One class serves two row kinds: the first constructor sets pickAdapter and holder for onClick,
 * the second sets inviteAdapter for onCheckedChanged, so each callback needs the matching
 * constructor. Both write isCheck on the model at the stored position before notifying, so the
 * listener always sees the updated model.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.veltelix.travel.model.UserModel;

/**
 * The check box of a user row: keeps the user's isCheck in step with the box and tells the list's
 * listener. A UserPickListAdapter row reports a click, a UserInviteAdapter row a change.
 */
public class UserCheckListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	UserPickListAdapter pickAdapter;
	UserPickViewHolder holder;
	UserInviteAdapter inviteAdapter;
	private final int position;

	UserCheckListener(UserPickListAdapter adapter, UserPickViewHolder holder, int position) {
		this.pickAdapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	UserCheckListener(UserInviteAdapter adapter, int position) {
		this.inviteAdapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		((UserModel) pickAdapter.users.get(position)).isCheck = holder.checkBox.isChecked();
		// select receives only the index; the new tick is already on the model, written on the
		// line above.
		pickAdapter.listener.select(position);
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		UserModel user = (UserModel) inviteAdapter.users.get(position);
		user.isCheck = checked;
		inviteAdapter.listener.onUserChecked(user, checked);
	}
}
