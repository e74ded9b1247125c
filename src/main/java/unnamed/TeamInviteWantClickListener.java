/*
 * Passes only the tapped cell's position to TeamInvite.onWantClick. The view, the parent and the
 * row id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.team.TeamInvite;

/**
 * A want category of the invite-by-want grid: lists the nearby users with that want.
 */
public class TeamInviteWantClickListener implements AdapterView.OnItemClickListener {

	final TeamInvite page;

	public TeamInviteWantClickListener(TeamInvite page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.onWantClick(position);
	}
}
