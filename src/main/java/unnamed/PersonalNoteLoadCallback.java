/*
 * Parses a page of one person's notes, stores it on the PersonalNote screen, then hands it to the
 * screen to show.
 */
package unnamed;

import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.ui.photo.PersonalNote;

import org.json.JSONException;

import java.util.List;

/**
 * Receives a page of one person's notes and hands it to their screen.
 */
public class PersonalNoteLoadCallback extends LoadCallback {

	final PersonalNote personal;

	public PersonalNoteLoadCallback(PersonalNote personal) {
		this.personal = personal;
	}

	@Override
	public void onSuccess(String result) {
		try {
			List<PhotoNoteModel> notes = JsonFields.list(PhotoNoteModel.class, result);
			// The list is stored before onNotesLoaded runs, so code reached from that call already
			// finds the new notes set.
			PersonalNote.setNotes(personal, notes);
			personal.onNotesLoaded(notes);
		} catch (JSONException e) {
			// Parse errors pass the exception to ErrorHandler; transport errors show only the
			// generic error.
			ErrorHandler.showError(personal, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		ErrorHandler.showError(personal);
	}
}
