/*
 * Parses the answer as UserModel rows and passes them to TeamList.showMembers. A malformed answer
 * goes to ErrorHandler, and the members already shown stay as they were.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.team.TeamList;

import org.json.JSONException;

/**
 * Answer to loading a team's members: lists them with their want and distance.
 */
public class TeamMembersCallback extends LoadCallback {

	final TeamList page;

	public TeamMembersCallback(TeamList page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		try {
			page.showMembers(JsonFields.list(UserModel.class, result));
		} catch (JSONException e) {
			ErrorHandler.showError(page, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// Only a failed request gets a toast, with the reason after a fixed prefix.
		Toast.makeText(page, "团队成员获取失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
