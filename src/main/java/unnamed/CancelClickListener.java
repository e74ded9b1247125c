/*
 * Acts on one of three screens, chosen by whichever constructor built the listener.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.AddNewPhotoNote;
import com.veltelix.travel.ui.photo.LoadTemp;
import com.veltelix.travel.ui.route.PublishRoute;

/**
 * The cancel button: in the note writer (new note or draft) it closes the photo picker; on the
 * trip publisher it calls its cancel.
 */
public class CancelClickListener implements View.OnClickListener {

	/**
	 * Each constructor sets exactly one of these three, leaving the other two null.
	 */
	final AddNewPhotoNote note;
	final LoadTemp temp;
	final PublishRoute route;

	public CancelClickListener(AddNewPhotoNote note) {
		this.note = note;
		this.temp = null;
		this.route = null;
	}

	public CancelClickListener(LoadTemp temp) {
		this.note = null;
		this.temp = temp;
		this.route = null;
	}

	public CancelClickListener(PublishRoute route) {
		this.note = null;
		this.temp = null;
		this.route = route;
	}

	@Override
	public void onClick(View v) {
		// Tests run in field order, so the last branch is reached only for the trip-publisher
		// constructor, where route is non-null.
		if (note != null) {
			// Hiding the picker panel here keeps the note screen open, along with whatever was
			// typed.
			note.uploadImgLayout.setVisibility(View.GONE);
		} else if (temp != null) {
			temp.uploadImgLayout.setVisibility(View.GONE);
		} else {
			route.onCancelClick();
		}
	}
}
