/*
 * Callback with its own execute: it works out the next page, asks ChatService with itself as
 * callback, and on an answer appends each chat before a single notifyDataSetChanged.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.ui.MessageMain;

import org.json.JSONException;

import java.util.List;

/**
 * Load-more of the chat list: fetches the page after the last one shown and appends its chats;
 * the page number moves on only when the page had chats.
 */
public class MessageLoadMoreTask extends LoadCallback {

	final MessageMain main;
	/**
	 * The requested page, kept so onSuccess commits the same number that was asked for.
	 */
	private int page;

	public MessageLoadMoreTask(MessageMain main) {
		this.main = main;
	}

	public void execute(Void... params) {
		// Example: with page 3 shown, this asks for 4. MessageMain's page becomes 4 only after a
		// non-empty answer, so a failed or empty load asks for 4 again next time.
		page = MessageMain.getPage(main) + 1;
		new ChatService().loadChats(page, MessageLoadTask.PAGE_SIZE, this);
	}

	@Override
	public void onSuccess(String result) {
		try {
			List<ChatModel> chats = JsonFields.list(ChatModel.class, result);
			if (chats.isEmpty()) {
				Toast.makeText(main, "没有更多消息了", Toast.LENGTH_SHORT).show();
				return;
			}
			MessageMain.setPage(main, page);
			MessageChatListAdapter adapter = MessageMain.getAdapter(main);
			for (ChatModel chat : chats) {
				adapter.add(chat);
			}
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			Toast.makeText(main, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(main, strMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		main.listView.setLoadingMore(false);
	}
}
