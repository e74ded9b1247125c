/*
 * Hands the writer id of the tapped notes row to the adapter's listener, which decides what
 * opening means.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.PhotoNoteModel;

/**
 * The writer's icon on a row of the notes list: opens the writer's card.
 */
public class UserIconClickListener implements View.OnClickListener {

	final NoteMainAdapter adapter;
	final int position;

	public UserIconClickListener(NoteMainAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The row is fetched with getItem at tap time and cast to PhotoNoteModel; only its uid
		// reaches openUser.
		adapter.listener.openUser(((PhotoNoteModel) adapter.getItem(position)).uid);
	}
}
