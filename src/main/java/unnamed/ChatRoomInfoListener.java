/*
 * Hands a tap on the info button to ChatRoom.openInfo; the room decides how the group info is
 * opened.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.ChatRoom;

/**
 * Info button of a group chat room: opens the group info.
 */
public class ChatRoomInfoListener implements View.OnClickListener {

	final ChatRoom room;

	public ChatRoomInfoListener(ChatRoom room) {
		this.room = room;
	}

	@Override
	public void onClick(View v) {
		room.openInfo();
	}
}
