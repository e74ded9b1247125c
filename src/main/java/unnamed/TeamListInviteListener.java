/*
 * Each click calls openInvite on the TeamList page this listener was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.team.TeamList;

/**
 * Invite button of a team's members: opens the invite-by-want screen for the team.
 */
public class TeamListInviteListener implements View.OnClickListener {

	final TeamList page;

	public TeamListInviteListener(TeamList page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.openInvite();
	}
}
