/*
 * Plain holder of one invite row's five views plus a back reference to its adapter; every view
 * field starts null until assigned.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of UserInviteAdapter, kept so that a recycled row skips findViewById.
 */
class UserInviteViewHolder {

	final UserInviteAdapter adapter;

	ImageView userIcon;
	ImageView sexImage;
	TextView usernameText;
	TextView wantNameText;
	CheckBox selectUser;

	UserInviteViewHolder(UserInviteAdapter adapter) {
		this.adapter = adapter;
	}
}
