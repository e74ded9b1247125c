/*
 * Turns an AdapterView row click into PhotoNoteList.onNoteClick with only the position; the row id
 * and view are ignored, so the screen must map the position to its note itself.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.photo.PhotoNoteList;

/**
 * A row of the notes list: opens that note.
 */
public class NoteItemClickListener implements AdapterView.OnItemClickListener {

	final PhotoNoteList list;

	public NoteItemClickListener(PhotoNoteList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		list.onNoteClick(position);
	}
}
