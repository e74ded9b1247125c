/*
 * Passes zero-based index 4 to the adapter's callback.openPhoto; the other photo listeners differ
 * only in this index.
 */
package unnamed;

import android.view.View;

/**
 * Photo 5 in the note header of a note's comments: opens the note's photos at that one.
 */
public class Photo5ClickListener implements View.OnClickListener {

	final NoteDetailAdapter adapter;

	public Photo5ClickListener(NoteDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.callback.openPhoto(4);
	}
}
