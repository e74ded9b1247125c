/*
 * Turns the server's answer, a decimal count, into the text and visibility of the notes list's
 * unread tip.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.PhotoNoteList;

/**
 * Receives the number of unread comments on my notes: the notes list shows it in its tip, and
 * hides the tip when there are none.
 */
public class UnreadLoadCallback extends LoadCallback {

	final PhotoNoteList list;

	public UnreadLoadCallback(PhotoNoteList list) {
		this.list = list;
	}

	@Override
	public void onSuccess(String result) {
		// An empty answer counts as 0, and any count of 0 or less hides the tip, so "3" shows 3
		// while "0" or "-1" hide it.
		int unread = StringUtils.isEmpty(result) ? 0 : Integer.parseInt(result);
		if (unread > 0) {
			list.msgTipNum.setText(unread + "");
			list.msgTipLayout.setVisibility(View.VISIBLE);
		} else {
			list.msgTipLayout.setVisibility(View.GONE);
		}
	}
}
