package unnamed;

import android.view.View;

import com.veltelix.travel.ui.team.TeamList;

/**
 * Back button of the team list: from a team's members back to the teams, else closes the screen.
 */
public class TeamListBackListener implements View.OnClickListener {

	final TeamList page;

	public TeamListBackListener(TeamList page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.goBack();
	}
}
