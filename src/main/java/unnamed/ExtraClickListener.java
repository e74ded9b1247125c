/*
 * A click only sets note.uploadImgLayout to GONE, which hides the picker and also frees its space
 * in the layout.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.AddNewPhotoNote;

/**
 * A tap outside the photo picker of the note writer: closes the picker.
 */
public class ExtraClickListener implements View.OnClickListener {

	final AddNewPhotoNote note;

	public ExtraClickListener(AddNewPhotoNote note) {
		this.note = note;
	}

	@Override
	public void onClick(View v) {
		note.uploadImgLayout.setVisibility(View.GONE);
	}
}
