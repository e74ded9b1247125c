/*
 * Parses a notes page from the server and stores it on PhotoNoteList before asking the screen to
 * show it.
 */
package unnamed;

import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.ui.photo.PhotoNoteList;

import org.json.JSONException;

/**
 * Receives a page of the notes list and hands it to the list screen.
 */
public class NoteListLoadCallback extends LoadCallback {

	final PhotoNoteList list;

	public NoteListLoadCallback(PhotoNoteList list) {
		this.list = list;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// The parsed list replaces list.notes rather than appending, so each load overwrites
			// the previous page.
			list.notes = JsonFields.list(PhotoNoteModel.class, result);
			list.showNotes(list.notes);
		} catch (JSONException e) {
			// Parse and request failures both end in ErrorHandler.showError; only the parse path
			// passes the exception along.
			ErrorHandler.showError(list, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		ErrorHandler.showError(list);
	}
}
