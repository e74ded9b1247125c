/*
 * Click listener that hands the back button to AddNewPhotoNote.handleBackPress, together with its
 * writer.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.AddNewPhotoNote;

/**
 * The back button of the note writer: closes the photo picker if open, else the writer.
 */
public class AddNoteBackListener implements View.OnClickListener {

	/**
	 * Held only to pass to the static back handler.
	 */
	final AddNewPhotoNote note;

	public AddNoteBackListener(AddNewPhotoNote note) {
		this.note = note;
	}

	@Override
	public void onClick(View v) {
		AddNewPhotoNote.handleBackPress(note);
	}
}
