/*
 * Fixed to the second photo: the index lives in the method called, onImage2Click, not in any field
 * of this listener.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.PhotoNoteContent;

/**
 * Photo 2 of a note: opens the note's photos at that one.
 */
public class Image2ClickListener implements View.OnClickListener {

	final PhotoNoteContent content;

	public Image2ClickListener(PhotoNoteContent content) {
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		content.onImage2Click();
	}
}
