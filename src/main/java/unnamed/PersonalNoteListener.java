/*
 * Rows hold this interface rather than the screen; PersonalNoteItemListener implements it.
 */
package unnamed;

import com.veltelix.travel.model.PhotoNoteModel;

/**
 * What the rows of a person's notes ask of their screen: deleting a note (the row's delete
 * button).
 */
public interface PersonalNoteListener {

	void deleteNote(PhotoNoteModel note);
}
