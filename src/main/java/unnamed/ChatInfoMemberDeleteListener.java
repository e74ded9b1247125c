/*
 * Removes one member on the server and redraws the group from the answer through the screen's
 * refresh callback.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.chat.ChatInfo;

/**
 * Delete icon of a member in the group info: takes the member at row start i, column j out of
 * the group.
 */
public class ChatInfoMemberDeleteListener implements View.OnClickListener {

	final ChatInfo info;
	private final int i;
	private final int j;

	public ChatInfoMemberDeleteListener(ChatInfo info, int i, int j) {
		this.info = info;
		this.i = i;
		this.j = j;
	}

	@Override
	public void onClick(View v) {
		// i + j indexes the group's member list as it is at tap time; row start 4, column 1 takes
		// member 5.
		UserModel member = info.group.umList.get(i + j);
		info.groupApi.removeMember(info.groupId, member.userID, info.refreshCallback);
	}
}
