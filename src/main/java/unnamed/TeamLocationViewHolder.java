/*
 * Holds one row's two TextViews and the adapter that made the holder. The views are set after
 * construction.
 */
package unnamed;

import android.widget.TextView;

/**
 * The views of one row of TeamLocationAdapter: a member's name and distance.
 */
class TeamLocationViewHolder {

	final TeamLocationAdapter adapter;

	TextView name;
	TextView distance;

	TeamLocationViewHolder(TeamLocationAdapter adapter) {
		this.adapter = adapter;
	}
}
