/*
 * Redraws the group as its parent does, then adds a toast saying the member was removed.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.chat.ChatInfo;

/**
 * A member was removed: shows the group as the server answered it, without that member.
 */
public class ChatInfoRefreshCallback extends ChatInfoLoadGroupCallback {

	public ChatInfoRefreshCallback(ChatInfo info) {
		super(info);
	}

	@Override
	public void onSuccess(String result) {
		// The parent's redraw runs first, so the toast appears over the updated member list.
		super.onSuccess(result);
		Toast.makeText(info, "已移出该成员", Toast.LENGTH_SHORT).show();
	}
}
