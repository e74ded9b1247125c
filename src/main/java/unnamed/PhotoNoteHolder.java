package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of the comments on my notes, found once when the row is inflated.
 */
class PhotoNoteHolder {

	final PhotoNoteAdapter adapter;

	ImageView userIcon;
	TextView nicknameText;
	TextView msgTimeText;
	ImageView sexImage;
	TextView contentText;

	PhotoNoteHolder(PhotoNoteAdapter adapter) {
		this.adapter = adapter;
	}
}
