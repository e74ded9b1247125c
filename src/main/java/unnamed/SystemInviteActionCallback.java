/*
 * A shared reply handler for accepting and refusing an invitation: the caller supplies the success
 * message, and a success triggers SystemMessage.loadInvitations.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.SystemMessage;

/**
 * An invitation was accepted or refused: says so and loads the invitations left.
 */
public class SystemInviteActionCallback extends LoadCallback {

	final SystemMessage screen;
	private final String done;

	public SystemInviteActionCallback(SystemMessage screen, String done) {
		this.screen = screen;
		// done is the text shown on success, chosen by the caller for accepting or refusing.
		this.done = done;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(screen, done, Toast.LENGTH_SHORT).show();
		screen.loadInvitations();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(screen, strMsg, Toast.LENGTH_SHORT).show();
	}
}
