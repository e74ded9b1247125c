/*
 * Last of the six photo listeners: it calls onImage6Click on the content and holds nothing but
 * that content.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.PhotoNoteContent;

/**
 * Photo 6 of a note: opens the note's photos at that one.
 */
public class Image6ClickListener implements View.OnClickListener {

	final PhotoNoteContent content;

	public Image6ClickListener(PhotoNoteContent content) {
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		content.onImage6Click();
	}
}
