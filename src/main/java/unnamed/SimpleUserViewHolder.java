package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.widget.RoundImageView;

/**
 * Caches the views of one user row of UserSimpleAdapter.
 */
class SimpleUserViewHolder {

	final UserSimpleAdapter adapter;

	RoundImageView avatar;
	TextView nameText;
	ImageView genderImage;

	SimpleUserViewHolder(UserSimpleAdapter adapter) {
		this.adapter = adapter;
	}
}
