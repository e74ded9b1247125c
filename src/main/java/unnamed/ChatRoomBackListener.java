/*
 * Hands a tap on the chat room's back button to ChatRoom.goBack, holding only that room.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.ChatRoom;

/**
 * Back button of the chat room.
 */
public class ChatRoomBackListener implements View.OnClickListener {

	final ChatRoom room;

	public ChatRoomBackListener(ChatRoom room) {
		this.room = room;
	}

	@Override
	public void onClick(View v) {
		room.goBack();
	}
}
