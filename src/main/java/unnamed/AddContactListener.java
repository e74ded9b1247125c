/*
 * Per-row listener built with the row's position. On click it looks the member up in the adapter's
 * users and passes it to the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.UserModel;

/**
 * Add-contact button of a TeamMemberListAdapter row: tells the list's listener which member.
 */
public class AddContactListener implements View.OnClickListener {

	final TeamMemberListAdapter adapter;
	private final int position;

	AddContactListener(TeamMemberListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onAddContact((UserModel) adapter.users.get(position));
	}
}
