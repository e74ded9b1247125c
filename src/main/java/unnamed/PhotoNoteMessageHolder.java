/*
 * Stored as the row's tag by PhotoNoteMessageAdapter.getView, so a recycled row reuses these
 * references instead of calling findViewById again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of the comments on my notes, found once when the row is inflated.
 */
class PhotoNoteMessageHolder {

	final PhotoNoteMessageAdapter adapter;

	ImageView userIcon;
	TextView nicknameText;
	TextView msgTimeText;
	ImageView sexImage;
	TextView contentText;

	PhotoNoteMessageHolder(PhotoNoteMessageAdapter adapter) {
		this.adapter = adapter;
	}
}
