/*
 * Closes the group info screen after the server confirms that the user left the group.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.chat.ChatInfo;

/**
 * The user has left the group: the group info closes with result 4 and parameterIsDelete true,
 * so that the chat room of that group closes too.
 */
public class ChatInfoActionCallback extends LoadCallback {

	final ChatInfo info;

	public ChatInfoActionCallback(ChatInfo info) {
		this.info = info;
	}

	@Override
	public void onSuccess(String result) {
		// The flag is put into the screen's own intent, and setResult must run before finish so
		// the caller receives result 4.
		info.setResult(4, info.getIntent().putExtra("parameterIsDelete", true));
		info.finish();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(info, strMsg, Toast.LENGTH_SHORT).show();
	}
}
