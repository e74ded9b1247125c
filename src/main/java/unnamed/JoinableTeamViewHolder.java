/*
 * Plain holder for one row's views plus the owning adapter; the view fields are assigned from
 * outside the class.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of one row of JoinableTeamListAdapter: the team's name, its id and the join button.
 */
class JoinableTeamViewHolder {

	final JoinableTeamListAdapter adapter;

	TextView teamName;
	TextView teamDesc;
	Button controlBtn;

	JoinableTeamViewHolder(JoinableTeamListAdapter adapter) {
		this.adapter = adapter;
	}
}
