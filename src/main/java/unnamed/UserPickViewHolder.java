/*
 * Holds the four views UserPickListAdapter looks up once per inflated row; UserCheckListener reads
 * checkBox from it at click time.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.widget.RoundImageView;

/**
 * Caches the views of one pickable user row: avatar, name, gender and the check box.
 */
class UserPickViewHolder {

	final UserPickListAdapter adapter;

	RoundImageView avatar;
	TextView nameText;
	ImageView genderImage;
	CheckBox checkBox;

	UserPickViewHolder(UserPickListAdapter adapter) {
		this.adapter = adapter;
	}
}
