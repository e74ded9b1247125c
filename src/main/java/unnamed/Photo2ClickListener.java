/*
 * Passes zero-based index 1 to the adapter's callback.openPhoto; the other photo listeners differ
 * only in this index.
 */
package unnamed;

import android.view.View;

/**
 * Photo 2 in the note header of a note's comments: opens the note's photos at that one.
 */
public class Photo2ClickListener implements View.OnClickListener {

	final NoteDetailAdapter adapter;

	public Photo2ClickListener(NoteDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.callback.openPhoto(1);
	}
}
