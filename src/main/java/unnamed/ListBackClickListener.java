/*
 * Sends a click on the notes list's back button to PhotoNoteList.openHome; the listener holds only
 * the list.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.PhotoNoteList;

/**
 * The back button of the notes list: goes to the app's home.
 */
public class ListBackClickListener implements View.OnClickListener {

	final PhotoNoteList list;

	public ListBackClickListener(PhotoNoteList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.openHome();
	}
}
