/*
 * Holds the three views UserPlainListAdapter binds per row, stored as the row's tag; each field
 * starts null until the adapter sets it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.widget.RoundImageView;

/**
 * The views of one row of UserPlainListAdapter, kept so that a recycled row skips findViewById.
 */
class UserPlainViewHolder {

	final UserPlainListAdapter adapter;

	RoundImageView headImage;
	TextView nameText;
	ImageView genderImage;

	UserPlainViewHolder(UserPlainListAdapter adapter) {
		this.adapter = adapter;
	}
}
