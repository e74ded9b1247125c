package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.widget.RoundImageView;

/**
 * The views of one row of UserListAdapter4, kept so that a recycled row skips findViewById.
 */
class UserListHolder {

	final UserListAdapter4 adapter;

	RoundImageView headImage;
	ImageView authIcon;
	TextView nameText;
	TextView distanceText;
	ImageView genderImage;
	TextView wantDesc;
	TextView timeText;

	UserListHolder(UserListAdapter4 adapter) {
		this.adapter = adapter;
	}
}
