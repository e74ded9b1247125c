/*
 * Plain holder for one want-list row: a round avatar, gender and auth icons, and name, distance,
 * want, description and time texts, plus the owning adapter fixed at construction.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.widget.RoundImageView;

/**
 * The views of one row of WantListAdapter, kept so that a recycled row skips findViewById.
 */
class WantViewHolder {

	final WantListAdapter adapter;

	RoundImageView avatar;
	TextView nameText;
	TextView distanceText;
	TextView wantText;
	ImageView genderImage;
	TextView wantDesc;
	TextView timeText;
	ImageView authIcon;

	WantViewHolder(WantListAdapter adapter) {
		this.adapter = adapter;
	}
}
