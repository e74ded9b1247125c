/*
 * Each successful answer builds a new TeamMemberDeleteAdapter from the TeamUserModel list and sets
 * it on page.listView, where DeleteMemberCallback later casts it back and updates it. A parse
 * error goes through ErrorHandler, and a failed request shows the server's message in a toast.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.TeamUserModel;
import com.veltelix.travel.ui.team.DeleteMember;

import org.json.JSONException;

/**
 * Answer to loading the team's members for the remove-a-member popup: lists them, each with the
 * remove label.
 */
public class DeleteMemberListCallback extends LoadCallback {

	final DeleteMember page;

	public DeleteMemberListCallback(DeleteMember page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		try {
			page.listView.setAdapter(new TeamMemberDeleteAdapter(page, JsonFields.list(TeamUserModel.class, result)));
		} catch (JSONException e) {
			ErrorHandler.showError(page, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(page, "团队成员获取失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
