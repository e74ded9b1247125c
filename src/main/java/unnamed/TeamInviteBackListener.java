/*
 * Each click asks the TeamInvite page this listener was built with to close itself; no other state
 * is kept.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.team.TeamInvite;

/**
 * Back button of the invite-by-want screen: closes it.
 */
public class TeamInviteBackListener implements View.OnClickListener {

	final TeamInvite page;

	public TeamInviteBackListener(TeamInvite page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.close();
	}
}
