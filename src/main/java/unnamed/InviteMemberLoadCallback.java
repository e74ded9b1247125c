package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.chat.InviteMember;

import org.json.JSONException;

/**
 * Friends for the friend picker: the friend list, or those found by name.
 */
public class InviteMemberLoadCallback extends LoadCallback {

	final InviteMember member;

	public InviteMemberLoadCallback(InviteMember member) {
		this.member = member;
	}

	@Override
	public void onSuccess(String result) {
		try {
			member.showUsers(JsonFields.list(UserModel.class, result));
		} catch (JSONException e) {
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(member, strMsg, Toast.LENGTH_SHORT).show();
	}
}
