/*
 * Serves both the new-note writer and a reopened draft: each constructor sets exactly one of note
 * and temp, and onClick tests note to choose the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.AddNewPhotoNote;
import com.veltelix.travel.ui.photo.LoadTemp;

/**
 * The camera button of the photo picker (new note or draft): closes the picker and takes a photo
 * (request 1002).
 */
public class TakePhotoClickListener implements View.OnClickListener {

	final AddNewPhotoNote note;
	final LoadTemp temp;

	public TakePhotoClickListener(AddNewPhotoNote note) {
		this.note = note;
		this.temp = null;
	}

	public TakePhotoClickListener(LoadTemp temp) {
		this.note = null;
		this.temp = temp;
	}

	@Override
	public void onClick(View v) {
		if (note != null) {
			// The picker panel is hidden before launching; request code 1002 separates the camera
			// result from the album pick's 1001.
			note.uploadImgLayout.setVisibility(View.GONE);
			AddNewPhotoNote.launchPickerFor(note, 1002);
		} else {
			temp.uploadImgLayout.setVisibility(View.GONE);
			LoadTemp.accessOpenPhotoChooser(temp, 1002);
		}
	}
}
