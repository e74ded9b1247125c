/*
 * Reads the note's uid from the adapter at click time and hands it to the adapter's callback
 * openUser, so both note and callback must be set by then.
 */
package unnamed;

import android.view.View;

/**
 * The writer's icon in the note header of a note's comments: opens the writer's card.
 */
public class HostIconClickListener implements View.OnClickListener {

	final NoteDetailAdapter adapter;

	public HostIconClickListener(NoteDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.callback.openUser(adapter.note.uid);
	}
}
