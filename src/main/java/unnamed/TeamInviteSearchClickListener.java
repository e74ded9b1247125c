/*
 * Each click calls openSearch on the TeamInvite page this listener was built with, and that page
 * does the opening.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.team.TeamInvite;

/**
 * Title-bar button of the invite-by-want screen: opens the invite-by-search screen for the same group.
 */
public class TeamInviteSearchClickListener implements View.OnClickListener {

	final TeamInvite page;

	public TeamInviteSearchClickListener(TeamInvite page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.openSearch();
	}
}
