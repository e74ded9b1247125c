/*
 * Acts on the answer to the leave question: only OK reaches the server, through the screen's group
 * api.
 */
package unnamed;

import com.veltelix.travel.ui.chat.ChatInfo;

/**
 * The leave question of the group info: OK leaves the group on the server.
 */
public class ChatInfoExitDialogListener implements ConfirmDialogListener {

	final ChatInfo info;

	public ChatInfoExitDialogListener(ChatInfo info) {
		this.info = info;
	}

	@Override
	public void notifyResult(int resultCode) {
		// 1 is the OK button; cancel (2), and the back key or lost focus (0), leave the group
		// untouched.
		if (resultCode == 1) {
			info.groupApi.exitGroup(info.groupId, info.actionCallback);
		}
	}
}
