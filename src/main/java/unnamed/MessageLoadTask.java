/*
 * Starts two independent requests: page 1 of chats through this callback, and the route messages
 * through MessageRouteCallback. The chat answer is parsed by the static showFirstPage.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.ui.MessageMain;

import org.json.JSONException;

import java.util.List;

/**
 * Loads the first page of the user's chats into the message screen, and the route messages whose
 * news shows on the place tab. Only the latest load task of the screen shows its answer.
 */
public class MessageLoadTask extends LoadCallback {

	/**
	 * Shared with load-more and refresh, so all chat pages line up.
	 */
	public static final int PAGE_SIZE = 10;

	final MessageMain main;

	public MessageLoadTask(MessageMain main) {
		this.main = main;
	}

	public void execute(Void... params) {
		// Resets the shared page counter before the request, so a later load-more asks for page 2.
		MessageMain.setPage(main, 1);
		new ChatService().loadChats(1, PAGE_SIZE, this);
		new RouteMessageStore().load(new MessageRouteCallback(main));
	}

	@Override
	public void onSuccess(String result) {
		// Identity check: an older task whose answer arrives after a newer load has started is
		// dropped.
		if (MessageMain.getLoadTask(main) == this) {
			showFirstPage(main, result);
		}
	}

	/** Shows an answer of page 1 as the chat list (MessageRefreshTask's answers too). */
	static void showFirstPage(MessageMain main, String result) {
		try {
			List<ChatModel> chats = JsonFields.list(ChatModel.class, result);
			MessageMain.setMessages(main, chats);
			MessageMain.applyMessages(main, chats);
		} catch (JSONException e) {
			Toast.makeText(main, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(main, strMsg, Toast.LENGTH_SHORT).show();
	}
}
