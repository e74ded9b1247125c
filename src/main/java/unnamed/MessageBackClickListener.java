/*
 * One click listener serves two screens. The constructor used sets one target and leaves the other
 * null.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.MessageMain;
import com.veltelix.travel.ui.photo.PhotoNoteMessage;

/**
 * Back button of a message screen: the chat list goes back to the main screen, the note comments
 * go back to the note list.
 */
public class MessageBackClickListener implements View.OnClickListener {

	MessageMain main;
	PhotoNoteMessage noteMessage;

	public MessageBackClickListener(MessageMain main) {
		this.main = main;
	}

	public MessageBackClickListener(PhotoNoteMessage noteMessage) {
		this.noteMessage = noteMessage;
	}

	@Override
	public void onClick(View v) {
		// Only main decides the branch: when main is null, noteMessage must have been given or
		// this throws NullPointerException.
		if (main != null) {
			main.openMainPage();
		} else {
			noteMessage.openNoteList();
		}
	}
}
