/*
 * Hands a tap on the group chat room's title to ChatRoom.openRename, which asks for the new name.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.ChatRoom;

/**
 * Title of a group chat room: asks for a new group name.
 */
public class ChatRoomRenameListener implements View.OnClickListener {

	final ChatRoom room;

	public ChatRoomRenameListener(ChatRoom room) {
		this.room = room;
	}

	@Override
	public void onClick(View v) {
		room.openRename();
	}
}
