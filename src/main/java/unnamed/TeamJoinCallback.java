/*
 * Handles the answer to a join request for a TeamList page; the answer body is not read.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.team.TeamList;

/**
 * Answer to joining a team: a toast says it is done and both team lists load again, or a toast says
 * why it failed.
 */
public class TeamJoinCallback extends LoadCallback {

	final TeamList page;

	public TeamJoinCallback(TeamList page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(page, "已加入团队", Toast.LENGTH_SHORT).show();
		// loadTeams runs only on success, so a failed join leaves the lists as they were.
		page.loadTeams();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(page, "加入失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
