/*
 * Forwards the publish button's click to PhotoNoteList.openNewNote, holding only the list screen
 * and ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.PhotoNoteList;

/**
 * The publish button of the notes list: opens the writer of a new note.
 */
public class PublishButtonClickListener implements View.OnClickListener {

	final PhotoNoteList list;

	public PublishButtonClickListener(PhotoNoteList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.openNewNote();
	}
}
