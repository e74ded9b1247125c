/*
 * Each click calls openLocations on the TeamList page this listener was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.team.TeamList;

/**
 * Locations button of a team's members: opens the popup with each member's distance.
 */
public class TeamListLocationListener implements View.OnClickListener {

	final TeamList page;

	public TeamListLocationListener(TeamList page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.openLocations();
	}
}
