/*
 * Keeps TeamInvite's selection of users in step with the want rows' check boxes: each change
 * updates selectedUsers, then the count field, the label and the send bar's visibility.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.ui.team.TeamInvite;

/**
 * Ticks of the nearby users' rows on the invite-by-want screen: keeps the ticked users (each
 * want's publisher) in the screen's selection, shows how many are picked and shows the send bar
 * while any is.
 */
public class TeamInviteAdapterListener implements WantItemListener {

	final TeamInvite page;

	public TeamInviteAdapterListener(TeamInvite page) {
		this.page = page;
	}

	@Override
	public void onWantChecked(WantModel want, boolean checked) {
		// The contains check stops a user from being added twice, for example when two of their
		// wants are ticked.
		if (checked && !page.selectedUsers.contains(want.um)) {
			page.selectedUsers.add(want.um);
		} else if (!checked) {
			page.selectedUsers.remove(want.um);
		}
		// selected is recomputed from the selection's size each time instead of being counted up
		// and down, so it cannot drift from the list.
		page.selected = page.selectedUsers.size();
		page.contentText.setText("已选择" + page.selected + "人");
		page.selectedInfoLayout.setVisibility(page.selected > 0 ? View.VISIBLE : View.GONE);
	}
}
