/*
 * Each click calls openInvitations on the SystemMessage screen this listener was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SystemMessage;

/**
 * Team invitations row: lists the invitations waiting for an answer.
 */
public class TeamMsgClickListener implements View.OnClickListener {

	final SystemMessage screen;

	public TeamMsgClickListener(SystemMessage screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.openInvitations();
	}
}
