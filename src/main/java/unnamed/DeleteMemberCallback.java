/*
 * On success the answer is read as a list of TeamUserModel, and it replaces the members of the
 * adapter already set on page.listView, so that list must already hold a TeamMemberDeleteAdapter.
 * An unreadable answer goes through ErrorHandler, and a failed request shows the server's message
 * in a toast.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.TeamUserModel;
import com.veltelix.travel.ui.team.DeleteMember;

import org.json.JSONException;

/**
 * Answer to removing a member: the popup lists the members left and a toast says it is done, or
 * why it failed.
 */
public class DeleteMemberCallback extends LoadCallback {

	final DeleteMember page;

	public DeleteMemberCallback(DeleteMember page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		try {
			((TeamMemberDeleteAdapter) page.listView.getAdapter()).setMembers(JsonFields.list(TeamUserModel.class, result));
			Toast.makeText(page, "已移出团队", Toast.LENGTH_SHORT).show();
		} catch (JSONException e) {
			ErrorHandler.showError(page, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(page, "删除失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
