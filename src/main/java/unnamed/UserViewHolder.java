/*
 * Groups the fields of two different row layouts in one type; all start null, and the adapter is
 * typed only as BaseAdapter so either adapter can own the holder.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltelix.travel.widget.RoundImageView;

/**
 * Caches the views of one user row: the auth list's row (UserListAdapter: icon, nickname, gender,
 * signature, email) or the friend list's row (FriendListAdapter: head, name, gender, buttons).
 */
class UserViewHolder {

	final BaseAdapter adapter;

	ImageView userIcon;
	TextView nicknameText;
	ImageView sexIcon;
	TextView descText;
	TextView cityNameText;

	RoundImageView headImage;
	TextView nameText;
	ImageView genderImage;
	RelativeLayout buttonLayout;

	UserViewHolder(BaseAdapter adapter) {
		this.adapter = adapter;
	}
}
