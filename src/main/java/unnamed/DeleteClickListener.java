/*
 * One class serves two buttons, and the constructor used decides the mode. onClick checks info
 * first; when info is null, it reads the note at position from the adapter's notes and passes it
 * to the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.ui.auth.AuthInfo;

/**
 * A delete button: on the auth details it asks whether to cancel the auth; on a row of a person's
 * notes it asks the notes' screen to delete that row's note.
 */
public class DeleteClickListener implements View.OnClickListener {

	final AuthInfo info;
	final PersonalNoteAdapter adapter;
	/**
	 * Only read in the note mode; the auth constructor leaves it 0.
	 */
	private final int position;

	public DeleteClickListener(AuthInfo info) {
		this.info = info;
		this.adapter = null;
		this.position = 0;
	}

	public DeleteClickListener(PersonalNoteAdapter adapter, int position) {
		this.info = null;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (info != null) {
			info.onCancelClick();
		} else {
			adapter.listener.deleteNote((PhotoNoteModel) adapter.notes.get(position));
		}
	}
}
