/*
 * Serves both the new-note writer and a reopened draft: each constructor sets exactly one of note
 * and temp, and onClick tests note to choose the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.AddNewPhotoNote;
import com.veltelix.travel.ui.photo.LoadTemp;

/**
 * The local-files button of the photo picker (new note or draft): closes the picker and picks an
 * image from the phone (request 1001).
 */
public class SelectLocalClickListener implements View.OnClickListener {

	final AddNewPhotoNote note;
	final LoadTemp temp;

	public SelectLocalClickListener(AddNewPhotoNote note) {
		this.note = note;
		this.temp = null;
	}

	public SelectLocalClickListener(LoadTemp temp) {
		this.note = null;
		this.temp = temp;
	}

	@Override
	public void onClick(View v) {
		if (note != null) {
			// The picker panel is hidden before launching, so it is already closed when the result
			// returns; request code 1001 separates this pick from the camera's 1002.
			note.uploadImgLayout.setVisibility(View.GONE);
			AddNewPhotoNote.launchPickerFor(note, 1001);
		} else {
			temp.uploadImgLayout.setVisibility(View.GONE);
			LoadTemp.accessOpenPhotoChooser(temp, 1001);
		}
	}
}
