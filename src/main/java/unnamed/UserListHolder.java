/*
 * Plain holder of the seven views of one same-want row, with a back reference to its adapter;
 * every view field starts null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.widget.RoundImageView;

/**
 * The views of one row of SameWantListAdapter, kept so that a recycled row skips findViewById.
 */
class UserListHolder {

	final SameWantListAdapter adapter;

	RoundImageView headImage;
	ImageView authIcon;
	TextView nameText;
	TextView distanceText;
	ImageView genderImage;
	TextView wantDesc;
	TextView timeText;

	UserListHolder(SameWantListAdapter adapter) {
		this.adapter = adapter;
	}
}
