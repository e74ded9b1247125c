/*
 * Shows the unread count on SystemMessage from a plain-number reply.
 */
package unnamed;

import com.veltelix.travel.ui.SystemMessage;

/**
 * The number of unread comments on the user's notes, for the notes row of the system messages.
 */
public class SystemNoteCallback extends LoadCallback {

	final SystemMessage screen;

	public SystemNoteCallback(SystemMessage screen) {
		this.screen = screen;
	}

	@Override
	public void onSuccess(String result) {
		// An empty reply counts as 0; any other reply must be an integer once trimmed, or parseInt
		// throws.
		screen.showUnreadNotes(StringUtils.isEmpty(result) ? 0 : Integer.parseInt(result.trim()));
	}
}
