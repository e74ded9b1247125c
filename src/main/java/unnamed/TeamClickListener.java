/*
 * Opens the SystemMessage.TEAM notices on SystemMessage; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SystemMessage;

/**
 * Team notices row: lists what happened in the user's teams.
 */
public class TeamClickListener implements View.OnClickListener {

	final SystemMessage screen;

	public TeamClickListener(SystemMessage screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.openNotices(SystemMessage.TEAM);
	}
}
