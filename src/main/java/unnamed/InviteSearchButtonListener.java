/*
 * Hands a click on the search button to TeamInviteSearch.onSearchClick, which reads the keyword;
 * the listener holds only the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.team.TeamInviteSearch;

/**
 * Search button of the invite-by-search screen: searches users by the keyword typed.
 */
public class InviteSearchButtonListener implements View.OnClickListener {

	final TeamInviteSearch page;

	public InviteSearchButtonListener(TeamInviteSearch page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onSearchClick();
	}
}
