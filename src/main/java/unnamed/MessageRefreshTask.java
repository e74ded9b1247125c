/*
 * Like MessageLoadTask but with no latest-task check and no route reload. Its answer goes through
 * the same showFirstPage.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.MessageMain;

/**
 * Pull-to-refresh of the chat list: loads the first page again and ends the refresh, whatever
 * the answer.
 */
public class MessageRefreshTask extends LoadCallback {

	final MessageMain main;

	public MessageRefreshTask(MessageMain main) {
		this.main = main;
	}

	public void execute(Void... params) {
		// The page resets to 1 before the request, so a later load-more asks for page 2 even if
		// this refresh fails.
		MessageMain.setPage(main, 1);
		new ChatService().loadChats(1, MessageLoadTask.PAGE_SIZE, this);
	}

	@Override
	public void onSuccess(String result) {
		MessageLoadTask.showFirstPage(main, result);
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(main, strMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		main.listView.onRefreshComplete();
	}
}
