/*
 * Turns the answer text into GroupModel items with JsonFields.list and hands them to
 * TeamList.showJoinableTeams; a failure only shows a message.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.GroupModel;
import com.veltelix.travel.ui.team.TeamList;

import org.json.JSONException;

/**
 * Answer to loading the teams the user is not in: lists them, with a join button on those that can be joined.
 */
public class JoinableTeamListCallback extends LoadCallback {

	final TeamList page;

	public JoinableTeamListCallback(TeamList page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// An empty answer gives an empty list through JsonFields.list rather than an error.
			page.showJoinableTeams(JsonFields.list(GroupModel.class, result));
		} catch (JSONException e) {
			// On a parse failure showJoinableTeams is not called, so the shown list is left as it
			// was.
			ErrorHandler.showError(page, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(page, "团队获取失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
