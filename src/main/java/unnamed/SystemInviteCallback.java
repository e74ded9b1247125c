/*
 * Parses the reply as a list of TeamMessage and hands it to SystemMessage.showInvitations.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.SystemMessage;

import org.json.JSONException;

/**
 * The team invitations waiting for the user's answer, for the system message screen.
 */
public class SystemInviteCallback extends LoadCallback {

	final SystemMessage screen;

	public SystemInviteCallback(SystemMessage screen) {
		this.screen = screen;
	}

	@Override
	public void onSuccess(String result) {
		try {
			screen.showInvitations(JsonFields.list(TeamMessage.class, result));
		} catch (JSONException e) {
			// A parse failure goes through onError with the exception's message, so it is shown
			// like a request failure.
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(screen, strMsg, Toast.LENGTH_SHORT).show();
	}
}
