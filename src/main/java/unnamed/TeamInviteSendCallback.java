/*
 * Turns the result of one invitation request into a short toast on the given Context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Answer to one invitation into the group: a toast says it was sent (the invited user finds it
 * among the system messages), or why it was not.
 */
public class TeamInviteSendCallback extends LoadCallback {

	final Context page;

	public TeamInviteSendCallback(Context page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		// The answer body is never read, so any successful answer counts as sent.
		Toast.makeText(page, "邀请已发送", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// The reason from the caller is appended after a fixed prefix.
		Toast.makeText(page, "邀请失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
