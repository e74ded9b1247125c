/*
 * Opens the invite screen for one tag. The class is resolved through ActivityClassMapper, and the
 * group id and the tag's name and code go along as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.veltelix.travel.ui.chat.ChatInfo;
import com.veltelix.travel.ui.chat.InviteMember;

import java.util.List;

/**
 * A tag button of the group info: opens the picker of the tag's people (by the tag's code) to invite
 * into this group, under the tag's name. It answers request 1 with result 2 and
 * InviteMemberIsRefresh once people joined.
 */
public class ChatInfoTagClickListener implements View.OnClickListener {

	final ChatInfo info;
	private final List<ChatInfoTagItem> items;
	private final int i;
	private final int j;

	public ChatInfoTagClickListener(ChatInfo info, List<ChatInfoTagItem> items, int i, int j) {
		this.info = info;
		this.items = items;
		this.i = i;
		this.j = j;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(info, ActivityClassMapper.getActivityClass(InviteMember.class));
		intent.putExtra("parameterGroupID", info.groupId);
		// i + j picks the tag from the shared list; row start 2, column 1 takes item 3, and the
		// same index serves name and code.
		intent.putExtra("parameterTagName", items.get(i + j).name);
		intent.putExtra("parameterTagCode", items.get(i + j).code);
		// Request code 1 lets the screen recognise the invite's answer when it comes back.
		info.startActivityForResult(intent, 1);
	}
}
