/*
 * Shared click listener for two screens. Each constructor sets one target and leaves the other
 * null, and onClick shows that target's uploadImgLayout.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.AddNewPhotoNote;
import com.veltelix.travel.ui.photo.LoadTemp;

/**
 * The add-photo view of the note writer (new note or draft): opens the photo picker (camera,
 * local files, cancel).
 */
public class AddPhotoClickListener implements View.OnClickListener {

	final AddNewPhotoNote note;
	final LoadTemp temp;

	public AddPhotoClickListener(AddNewPhotoNote note) {
		this.note = note;
		this.temp = null;
	}

	public AddPhotoClickListener(LoadTemp temp) {
		this.note = null;
		this.temp = temp;
	}

	@Override
	public void onClick(View v) {
		// A non-null note means the writer constructor was used; otherwise temp is the target.
		if (note != null) {
			note.uploadImgLayout.setVisibility(View.VISIBLE);
		} else {
			temp.uploadImgLayout.setVisibility(View.VISIBLE);
		}
	}
}
