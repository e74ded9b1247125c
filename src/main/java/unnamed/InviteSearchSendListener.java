/*
 * Passes a click on the send bar's button to TeamInviteSearch.inviteSelected, which invites the
 * users ticked in the list.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.team.TeamInviteSearch;

/**
 * Send button of the invite-by-search screen: invites the ticked users into the group.
 */
public class InviteSearchSendListener implements View.OnClickListener {

	final TeamInviteSearch page;

	public InviteSearchSendListener(TeamInviteSearch page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.inviteSelected();
	}
}
