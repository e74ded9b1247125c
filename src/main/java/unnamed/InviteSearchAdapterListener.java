/*
 * Keeps the TeamInviteSearch screen's users list in step with the row ticks, then recounts it into
 * selected, the count text and the send bar's visibility; head and button taps both open the same
 * user detail screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.team.TeamInviteSearch;

/**
 * Rows of the invite-by-search list: a tick keeps the user in the screen's selection, shows how
 * many are picked and shows the send bar while any is; the head picture or row button opens the
 * user's card.
 */
public class InviteSearchAdapterListener implements UserItemListener {

	final TeamInviteSearch page;

	public InviteSearchAdapterListener(TeamInviteSearch page) {
		this.page = page;
	}

	@Override
	public void onUserChecked(UserModel user, boolean checked) {
		// The contains check stops a repeated tick from adding the same user twice, so the list
		// holds distinct users only.
		if (checked && !page.users.contains(user)) {
			page.users.add(user);
		} else if (!checked) {
			page.users.remove(user);
		}
		// selected is recounted from the list rather than incremented; ticking two users then
		// unticking one gives 1, and the bar stays visible.
		page.selected = page.users.size();
		page.contentText.setText("已选择" + page.selected + "人");
		page.selectedInfoLayout.setVisibility(page.selected > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onHeadClick(UserModel user) {
		ActivityClassMapper.showUserDetail(page, user);
	}

	@Override
	public void onButtonClick(UserModel user) {
		ActivityClassMapper.showUserDetail(page, user);
	}
}
