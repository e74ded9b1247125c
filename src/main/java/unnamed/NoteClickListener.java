/*
 * Forwards a click on the note-comments row to SystemMessage.openNotes; unlike the news row it
 * passes no kind, leaving the choice to the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SystemMessage;

/**
 * Note comments row: opens the comments on the user's notes.
 */
public class NoteClickListener implements View.OnClickListener {

	final SystemMessage screen;

	public NoteClickListener(SystemMessage screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.openNotes();
	}
}
