/*
 * Forwards the back button's click to PersonalNote.onBackClick, holding only the screen and
 * ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.PersonalNote;

/**
 * The back button of a person's notes.
 */
public class PersonalNoteBackClickListener implements View.OnClickListener {

	final PersonalNote personal;

	public PersonalNoteBackClickListener(PersonalNote personal) {
		this.personal = personal;
	}

	@Override
	public void onClick(View v) {
		personal.onBackClick();
	}
}
