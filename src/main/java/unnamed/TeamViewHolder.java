/*
 * Holds one team row's two TextViews, its button and the owning adapter. All are set after
 * construction.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of one row of TeamListAdapter: the team's name, its id and the row's button.
 */
class TeamViewHolder {

	final TeamListAdapter adapter;

	TextView teamName;
	TextView teamDesc;
	Button controlBtn;

	TeamViewHolder(TeamListAdapter adapter) {
		this.adapter = adapter;
	}
}
