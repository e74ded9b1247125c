/*
 * Caches one personal-list row's views, found once on inflation and reused through the view's tag,
 * and keeps the adapter that made it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class PersonalNoteHolder {
	
	final PersonalNoteAdapter adapter;
	
	TextView month;
	TextView content;
	TextView commentCount;
	TextView year;
	TextView type;
	ImageView photo1;
	ImageView photo2;
	ImageView photo3;
	ImageView photo4;
	ImageView photo5;
	ImageView photo6;
	TextView city;
	TextView deleteButton;

	PersonalNoteHolder(PersonalNoteAdapter adapter) {
		this.adapter = adapter;
	}

}
