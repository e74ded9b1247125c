/*
 * Plain holder for one invite row: an icon, a gender image, two texts and a selection check box,
 * plus the owning adapter fixed at construction.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of WantInviteAdapter, kept so that a recycled row skips findViewById.
 */
class WantInviteViewHolder {

	final WantInviteAdapter adapter;

	ImageView userIcon;
	ImageView sexImage;
	TextView usernameText;
	TextView wantNameText;
	CheckBox selectUser;

	WantInviteViewHolder(WantInviteAdapter adapter) {
		this.adapter = adapter;
	}
}
