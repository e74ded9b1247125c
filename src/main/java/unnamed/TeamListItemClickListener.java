/*
 * Passes only the tapped row's position to TeamList.onTeamClick. The view, the parent and the id
 * are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.team.TeamList;

/**
 * A row of the user's teams: shows that team's members.
 */
public class TeamListItemClickListener implements AdapterView.OnItemClickListener {

	final TeamList page;

	public TeamListItemClickListener(TeamList page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.onTeamClick(position);
	}
}
