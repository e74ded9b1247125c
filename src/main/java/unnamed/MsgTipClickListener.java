/*
 * Forwards every click to PhotoNoteList.openMessages on the list screen given at construction. The
 * view is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.PhotoNoteList;

/**
 * The unread-comments tip of the notes list: opens the comments on my notes.
 */
public class MsgTipClickListener implements View.OnClickListener {

	final PhotoNoteList list;

	public MsgTipClickListener(PhotoNoteList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.openMessages();
	}
}
