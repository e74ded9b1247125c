/*
 * Plain holder for one row's two TextViews and the owning adapter. The code that inflates the row
 * sets the fields after construction.
 */
package unnamed;

import android.widget.TextView;

/**
 * The views of one row of TeamMemberDeleteAdapter: a member's name and the remove label.
 */
class TeamMemberDeleteViewHolder {

	final TeamMemberDeleteAdapter adapter;

	TextView nameText;
	TextView distanceText;

	TeamMemberDeleteViewHolder(TeamMemberDeleteAdapter adapter) {
		this.adapter = adapter;
	}
}
