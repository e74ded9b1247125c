/*
 * Plain holder bound to one NoteMainAdapter; its view fields stay null until the adapter assigns
 * them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one row; only the owning adapter is set at construction, and the view fields
 * are filled in later.
 */
class NoteMainHolder {
	
	final NoteMainAdapter adapter;

	/**
	 * iconImage, sexImage and authIcon describe the writer; photo1 to photo6 are six fixed image
	 * slots of the row.
	 */
	ImageView iconImage,sexImage,authIcon,photo1,photo2,photo3,photo4,photo5,photo6;
	
	//Information
	TextView nicknameText,yearText,monthText,timeText,cityText,contentText,commentCountText,typeText;

	NoteMainHolder(NoteMainAdapter adapter) {
		this.adapter = adapter;
	}
}
