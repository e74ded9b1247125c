/*
 * Turns a tap on "delete and leave" into ChatInfo.showExitDialog. The tap itself leaves nothing;
 * it only shows the question.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.chat.ChatInfo;

/**
 * "Delete and leave" button of the group info: asks whether to leave the group.
 */
public class ChatInfoDeleteClickListener implements View.OnClickListener {

	final ChatInfo info;

	public ChatInfoDeleteClickListener(ChatInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		info.showExitDialog();
	}
}
