/*
 * Parses a loaded team into a TeamModel and hands it to TeamList.showTeam; a parse failure goes to
 * ErrorHandler, and a request failure shows a toast with the message.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.TeamModel;
import com.veltelix.travel.ui.team.TeamList;

import org.json.JSONException;

/**
 * Answer to loading a team (its creator): goes on to load its members.
 */
public class TeamInfoCallback extends LoadCallback {

	final TeamList page;

	public TeamInfoCallback(TeamList page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// showTeam receives the parsed team and is where loading continues.
			page.showTeam(JsonFields.object(TeamModel.class, result));
		} catch (JSONException e) {
			ErrorHandler.showError(page, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(page, "团队信息获取失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
