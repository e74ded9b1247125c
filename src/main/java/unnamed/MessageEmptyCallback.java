/*
 * Hands the RefreshListener callback on to PhotoNoteMessage.onRefresh, so the empty box reuses the
 * screen's own refresh.
 */
package unnamed;

import com.veltelix.travel.ui.photo.PhotoNoteMessage;

/**
 * The click-to-refresh box over an empty list of comments on my notes: loads the first page
 * again.
 */
public class MessageEmptyCallback implements RefreshListener {

	final PhotoNoteMessage message;

	public MessageEmptyCallback(PhotoNoteMessage message) {
		this.message = message;
	}

	@Override
	public void onRefresh() {
		message.onRefresh();
	}
}
