package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.team.TeamList;

/**
 * Answer to adding a team member as a contact: a toast says whether it worked.
 */
public class TeamAddContactCallback extends LoadCallback {

	final TeamList page;

	public TeamAddContactCallback(TeamList page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(page, "已加为好友", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(page, "加好友失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
