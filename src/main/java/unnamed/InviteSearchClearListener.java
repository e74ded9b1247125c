/*
 * Empties the keyword box by calling TeamInviteSearch.clearSearch when the clear button is
 * clicked; the listener holds only the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.team.TeamInviteSearch;

/**
 * Clear button of the invite-by-search screen: empties the keyword box.
 */
public class InviteSearchClearListener implements View.OnClickListener {

	final TeamInviteSearch page;

	public InviteSearchClearListener(TeamInviteSearch page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.clearSearch();
	}
}
