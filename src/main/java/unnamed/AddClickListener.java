/*
 * Click listener that passes the add button press to PersonalNote.onAddClick.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.PersonalNote;

/**
 * The add button of a person's notes: opens the writer of a new note.
 */
public class AddClickListener implements View.OnClickListener {

	final PersonalNote personal;

	public AddClickListener(PersonalNote personal) {
		this.personal = personal;
	}

	@Override
	public void onClick(View v) {
		personal.onAddClick();
	}
}
