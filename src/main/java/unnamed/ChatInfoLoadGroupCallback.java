/*
 * Parses the group the server returned, stores it on ChatInfo and redraws the title and member
 * rows. A parse failure or a request error shows its message as a toast.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.GroupModel;
import com.veltelix.travel.ui.chat.ChatInfo;

import org.json.JSONException;

/**
 * Shows a group the server answered in the group info: its name as the title and its members,
 * drawn afresh.
 */
public class ChatInfoLoadGroupCallback extends LoadCallback {

	final ChatInfo info;

	public ChatInfoLoadGroupCallback(ChatInfo info) {
		this.info = info;
	}

	@Override
	public void onSuccess(String result) {
		try {
			GroupModel group = JsonFields.object(GroupModel.class, result);
			// Stored before the redraw, so the member rows and later delete taps index into this
			// group.
			info.group = group;
			info.tittleText.setText(group.groupName);
			// The old rows are removed first, so a reload replaces the members rather than adding
			// to them.
			info.memberLayout.removeAllViews();
			info.addMemberViews();
		} catch (JSONException e) {
			Toast.makeText(info, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(info, strMsg, Toast.LENGTH_SHORT).show();
	}
}
