/*
 * Parses the stored message the server returns and appends it through ChatRoom.addMessage;
 * failures only toast.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.MessageModel;
import com.veltelix.travel.ui.chat.ChatRoom;

import org.json.JSONException;

/**
 * The message the server stored for the chat room: shown at the bottom of the conversation.
 */
public class ChatRoomSendCallback extends LoadCallback {

	final ChatRoom room;

	public ChatRoomSendCallback(ChatRoom room) {
		this.room = room;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// The server's copy is added, not the typed text, so what is shown is what was stored.
			room.addMessage(JsonFields.object(MessageModel.class, result));
		} catch (JSONException e) {
			// A parse failure reuses onError, giving the same toast as a failed request.
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(room, strMsg, Toast.LENGTH_SHORT).show();
	}
}
