/*
 * Passes a click on the login button to LoginAppMain.login; the listener holds only the login
 * screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.LoginAppMain;

/** The login button: signs in with the account and password typed in. */
public class LoginClickListener implements View.OnClickListener {

	final LoginAppMain login;

	public LoginClickListener(LoginAppMain login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		login.login();
	}
}
