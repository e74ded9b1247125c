/*
 * Runnable that calls LoginAppMain_.callSuperCheckForUpdates on the held login screen when it
 * runs; nothing else.
 */
package unnamed;

import com.veltelix.travel.ui.LoginAppMain_;

/** Runs the login screen's version check once the screen's looper gets to it. */
public class LoginCheckForUpdatesRunnable implements Runnable {

	final LoginAppMain_ login;

	public LoginCheckForUpdatesRunnable(LoginAppMain_ login) {
		this.login = login;
	}

	@Override
	public void run() {
		LoginAppMain_.callSuperCheckForUpdates(login);
	}
}
