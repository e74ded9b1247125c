/*
 * Forwards the click to PhotoNoteContent.openPersonCard, which decides which user to open. The
 * listener keeps nothing but the content it was given.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.PhotoNoteContent;

/**
 * The writer's icon on a note: opens the writer's card.
 */
public class HostUserIconClickListener implements View.OnClickListener {

	final PhotoNoteContent content;

	public HostUserIconClickListener(PhotoNoteContent content) {
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		content.openPersonCard();
	}
}
