/*
 * Takes any Context, so it works from whichever screen starts the request. On success the answer
 * body is ignored; on failure only the server's message is shown.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Answer to adding a user as a friend (from a person's card or a team's member list): a toast
 * says whether it worked.
 */
public class FriendRequestCallback extends LoadCallback {

	final Context page;

	public FriendRequestCallback(Context page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(page, "已加为好友", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(page, "加好友失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
