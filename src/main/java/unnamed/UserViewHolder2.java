package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.widget.RoundImageView;

/**
 * Caches the views of one pickable user row: avatar, name, gender and the check box.
 */
class UserViewHolder2 {

	final UserListAdapter3 adapter;

	RoundImageView avatar;
	TextView nameText;
	ImageView genderImage;
	CheckBox checkBox;

	UserViewHolder2(UserListAdapter3 adapter) {
		this.adapter = adapter;
	}
}
