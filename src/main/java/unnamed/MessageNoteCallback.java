/*
 * Parses the answer as a plain integer count after trimming; an empty answer counts as zero.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.MessageMain;

/**
 * Shows the notice tab's new-message icon while the user has unread comments on their notes
 * (the answer is their number).
 */
public class MessageNoteCallback extends LoadCallback {

	final MessageMain main;

	public MessageNoteCallback(MessageMain main) {
		this.main = main;
	}

	@Override
	public void onSuccess(String result) {
		// Example: " 3" trims to 3 and shows the icon, while "0" hides it.
		int unread = StringUtils.isEmpty(result) ? 0 : Integer.parseInt(result.trim());
		main.noticeNewMsgIcon.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
	}
}
