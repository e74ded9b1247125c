/*
 * Binds one row's join button to its row position and, on click, hands that row's GroupModel to
 * the adapter's listener.onJoin.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.GroupModel;

/**
 * Join button of a JoinableTeamListAdapter row: tells the list's listener which team to join.
 */
public class JoinListener implements View.OnClickListener {

	final JoinableTeamListAdapter adapter;
	private final int position;

	JoinListener(JoinableTeamListAdapter adapter, int position) {
		this.adapter = adapter;
		// Only the position is captured; the team is looked up in adapter.groups when the click
		// happens.
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onJoin((GroupModel) adapter.groups.get(position));
	}
}
