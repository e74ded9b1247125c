package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one row; only the owning adapter is set at construction, and the view fields
 * are filled in later.
 */
class LegacyItemHolder {
	
	final NoteMainAdapter adapter;

	ImageView iconImage,secondImage,thirdImage,fourthImage,fifthImage,sixthImage,seventhImage,eighthImage,ninthImage;
	
	//Information
	TextView nicknameText,secondText,thirdText,fourthText,fifthText,sixthText,seventhText,eighthText;

	LegacyItemHolder(NoteMainAdapter adapter) {
		this.adapter = adapter;
	}
}
