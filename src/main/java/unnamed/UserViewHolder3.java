package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.widget.RoundImageView;

/**
 * The views of one row of UserListAdapter5, kept so that a recycled row skips findViewById.
 */
class UserViewHolder3 {

	final UserListAdapter5 adapter;

	RoundImageView headImage;
	TextView nameText;
	ImageView genderImage;

	UserViewHolder3(UserListAdapter5 adapter) {
		this.adapter = adapter;
	}
}
