/*
 * Cache of one draft row's text view, time view and three photo views. It is kept as the row's
 * tag, so getView finds them again without findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of the drafts, found once when the row is inflated.
 */
class TempPhotoHolder {

	final TempPhotoAdapter adapter;

	TextView contentText;
	TextView timeText;
	ImageView photo1;
	ImageView photo2;
	ImageView photo3;

	TempPhotoHolder(TempPhotoAdapter adapter) {
		this.adapter = adapter;
	}
}
