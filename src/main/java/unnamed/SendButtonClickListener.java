/*
 * Forwards a click on the send button to PhotoNoteContent.sendComment, which reads the typed
 * comment and sends it.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.PhotoNoteContent;

/**
 * The send button under a note: sends the comment typed.
 */
public class SendButtonClickListener implements View.OnClickListener {

	final PhotoNoteContent content;

	public SendButtonClickListener(PhotoNoteContent content) {
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		content.sendComment();
	}
}
