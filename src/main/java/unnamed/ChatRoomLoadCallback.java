/*
 * Parses a page of messages and hands it to the room, choosing the target by the older flag fixed
 * at construction. Errors toast and, for an older page, also end the pull.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.MessageModel;
import com.veltelix.travel.ui.chat.ChatRoom;

import org.json.JSONException;

import java.util.List;

/**
 * A page of messages for the chat room: the latest page replaces what is shown, an older page
 * (pulled down) goes above it and ends the pull.
 */
public class ChatRoomLoadCallback extends LoadCallback {

	final ChatRoom room;
	/**
	 * True for a page pulled in above the conversation, false for the latest page.
	 */
	private final boolean older;

	public ChatRoomLoadCallback(ChatRoom room, boolean older) {
		this.room = room;
		this.older = older;
	}

	@Override
	public void onSuccess(String result) {
		try {
			List<MessageModel> messages = JsonFields.list(MessageModel.class, result);
			if (older) {
				room.showOlderMessages(messages);
			} else {
				room.showMessages(messages);
			}
		} catch (JSONException e) {
			// Parse failures take the error path, so a pull still ends when its answer is
			// unreadable.
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(room, strMsg, Toast.LENGTH_SHORT).show();
		if (older) {
			room.listView.onRefreshComplete();
		}
	}
}
