/*
 * Closes the invite-by-search screen through its close method when the back button is clicked; the
 * listener holds nothing else.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.team.TeamInviteSearch;

/**
 * Back button of the invite-by-search screen: closes it.
 */
public class InviteSearchBackListener implements View.OnClickListener {

	final TeamInviteSearch page;

	public InviteSearchBackListener(TeamInviteSearch page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.close();
	}
}
