/*
 * Success callback of ChatService.deleteChat. It removes the same ChatModel from the adapter's
 * list and redraws; on failure the row stays.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.ui.MessageMain;

/**
 * Once the server deleted a chat, takes its row out of the message screen's list.
 */
public class MessageDeleteCallback extends LoadCallback {

	final MessageMain main;
	private final ChatModel chat;

	public MessageDeleteCallback(MessageMain main, ChatModel chat) {
		this.main = main;
		this.chat = chat;
	}

	@Override
	public void onSuccess(String result) {
		MessageChatListAdapter adapter = MessageMain.getAdapter(main);
		// remove goes by equals, so chat must be the element the list holds or equal to it.
		adapter.chats.remove(chat);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(main, strMsg, Toast.LENGTH_SHORT).show();
	}
}
