/*
 * Shows the requested group name once the server accepts the rename. The answer body is ignored,
 * and failures only toast.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.chat.ChatRoom;

/**
 * The server renamed the group of the chat room: the room shows the new name.
 */
public class ChatRoomRenameCallback extends LoadCallback {

	final ChatRoom room;
	/**
	 * Captured with the request, since the answer is never read for the name.
	 */
	private final String name;

	public ChatRoomRenameCallback(ChatRoom room, String name) {
		this.room = room;
		this.name = name;
	}

	@Override
	public void onSuccess(String result) {
		room.showGroupName(name);
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(room, strMsg, Toast.LENGTH_SHORT).show();
	}
}
