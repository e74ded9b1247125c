/*
 * Caches the seven views of one member row and the adapter that created the holder. The fields
 * start null and are set after construction.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of TeamMemberListAdapter, kept so that a recycled row skips findViewById.
 */
class TeamMemberViewHolder {

	final TeamMemberListAdapter adapter;

	ImageView userIcon;
	ImageView sexImage;
	TextView usernameText;
	TextView wantText;
	TextView distanceText;
	Button addContactsBtn;
	Button adminBtn;

	TeamMemberViewHolder(TeamMemberListAdapter adapter) {
		this.adapter = adapter;
	}
}
