/*
 * The wants flag, fixed at construction, decides how the reply is parsed: as a JSON list of users,
 * or as a list of wants reduced to each want's um user. Either way the users go to showUsers.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.ui.chat.InviteMember;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * People for the picker: users (the friend list, those who joined the user's routes, or those found
 * by name), or wants, whose publishers it shows.
 */
public class InviteMemberLoadCallback extends LoadCallback {

	final InviteMember member;
	private final boolean wants;

	public InviteMemberLoadCallback(InviteMember member, boolean wants) {
		this.member = member;
		this.wants = wants;
	}

	@Override
	public void onSuccess(String result) {
		try {
			if (wants) {
				// Users keep the order of the wants, and a user who published several wants
				// appears once per want.
				List<UserModel> users = new ArrayList<UserModel>();
				for (WantModel want : JsonFields.list(WantModel.class, result)) {
					users.add(want.um);
				}
				member.showUsers(users);
			} else {
				member.showUsers(JsonFields.list(UserModel.class, result));
			}
		} catch (JSONException e) {
			// A parse failure is reported like a request error, as a toast with the exception's
			// message.
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(member, strMsg, Toast.LENGTH_SHORT).show();
	}
}
