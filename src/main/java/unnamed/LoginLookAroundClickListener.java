/*
 * Passes a click on the look-around button to LoginAppMain.lookAround; the listener holds only the
 * login screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.LoginAppMain;

/** The look-around button: opens the look-around screen without an account. */
public class LoginLookAroundClickListener implements View.OnClickListener {

	final LoginAppMain login;

	public LoginLookAroundClickListener(LoginAppMain login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		login.lookAround();
	}
}
