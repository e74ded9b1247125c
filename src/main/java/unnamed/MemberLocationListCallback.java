/*
 * Parses the answer into TeamUserModel objects and installs a fresh TeamLocationAdapter on the
 * page's list view each time, replacing any earlier adapter.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.TeamUserModel;
import com.veltelix.travel.ui.team.MemberLocation;

import org.json.JSONException;

/**
 * Answer to loading the team's members for the locations popup: lists each member with the
 * distance from the user.
 */
public class MemberLocationListCallback extends LoadCallback {

	final MemberLocation page;

	public MemberLocationListCallback(MemberLocation page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		try {
			page.listView.setAdapter(new TeamLocationAdapter(page, JsonFields.list(TeamUserModel.class, result)));
		} catch (JSONException e) {
			// A malformed answer goes to ErrorHandler instead of the toast used for network
			// failures.
			ErrorHandler.showError(page, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(page, "团队成员获取失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
