/*
 * A click calls inviteSelected on the TeamInvite page. The listener keeps no state except that
 * page.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.team.TeamInvite;

/**
 * Send button of the invite-by-want screen: invites the ticked users into the group.
 */
public class TeamInviteSendListener implements View.OnClickListener {

	final TeamInvite page;

	public TeamInviteSendListener(TeamInvite page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.inviteSelected();
	}
}
