/*
 * Deletes by taking the screen's note loader through PersonalNote.getNoteLoader and posting the
 * note's id, with a NoteDeleteCallback that toasts and then reloads.
 */
package unnamed;

import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.ui.photo.PersonalNote;

/**
 * Answers the rows of a person's notes: deletes a note on the server, then the list is loaded
 * again.
 */
public class PersonalNoteItemListener implements PersonalNoteListener {

	final PersonalNote personal;

	public PersonalNoteItemListener(PersonalNote personal) {
		this.personal = personal;
	}

	@Override
	public void deleteNote(PhotoNoteModel note) {
		PersonalNote.getNoteLoader(personal).deleteNote(note.note_id, new NoteDeleteCallback(personal));
	}
}
