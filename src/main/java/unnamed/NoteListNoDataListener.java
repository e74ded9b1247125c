/*
 * Bridges the empty-list refresh box to PhotoNoteList.onRefresh, so the box reloads through the
 * same method the screen exposes.
 */
package unnamed;

import com.veltelix.travel.ui.photo.PhotoNoteList;

/**
 * The click-to-refresh box over an empty notes list: loads the first page again.
 */
public class NoteListNoDataListener implements RefreshListener {

	final PhotoNoteList list;

	public NoteListNoDataListener(PhotoNoteList list) {
		this.list = list;
	}

	@Override
	public void onRefresh() {
		list.onRefresh();
	}
}
