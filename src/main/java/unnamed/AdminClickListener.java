/*
 * Per-row listener built with the row's position. On click it looks the member up in the adapter's
 * users and reports it to the listener's onAdmin.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.UserModel;

/**
 * Admin button of a TeamMemberListAdapter row: tells the list's listener which member.
 */
public class AdminClickListener implements View.OnClickListener {

	final TeamMemberListAdapter adapter;
	private final int position;

	AdminClickListener(TeamMemberListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onAdmin((UserModel) adapter.users.get(position));
	}
}
