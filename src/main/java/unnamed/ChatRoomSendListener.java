/*
 * Hands a tap on the chat room's send button to ChatRoom.sendMessage; the room does the sending.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.ChatRoom;

/**
 * Send button of the chat room.
 */
public class ChatRoomSendListener implements View.OnClickListener {

	final ChatRoom room;

	public ChatRoomSendListener(ChatRoom room) {
		this.room = room;
	}

	@Override
	public void onClick(View v) {
		room.sendMessage();
	}
}
