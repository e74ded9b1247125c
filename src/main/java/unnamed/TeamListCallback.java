/*
 * Parses the answer as a list of GroupModel and passes it to TeamList.showTeams. A malformed
 * answer goes to ErrorHandler and showTeams is not called.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.GroupModel;
import com.veltelix.travel.ui.team.TeamList;

import org.json.JSONException;

/**
 * Answer to loading the teams the user is in: lists them.
 */
public class TeamListCallback extends LoadCallback {

	final TeamList page;

	public TeamListCallback(TeamList page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		try {
			page.showTeams(JsonFields.list(GroupModel.class, result));
		} catch (JSONException e) {
			ErrorHandler.showError(page, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// A network or server failure gets a toast with the reason after a fixed prefix.
		Toast.makeText(page, "团队获取失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
