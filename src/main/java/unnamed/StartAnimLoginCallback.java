/*
 * Keeps SignInCallback's success path unchanged and only extends errors, so a failed sign-in from
 * the splash screen leads back to login.
 */
package unnamed;

import com.veltelix.travel.ui.StartAnimMain;

/**
 * The answer of the splash's sign-in: the user sees the main screen; a refusal shows the server's
 * message and the splash returns to the login screen.
 */
public class StartAnimLoginCallback extends SignInCallback {

	final StartAnimMain start;

	public StartAnimLoginCallback(StartAnimMain start) {
		super(start);
		this.start = start;
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// The parent's toast is shown first, then the splash screen goes back to the login screen.
		super.onError(t, strMsg);
		start.backToLogin();
	}
}
