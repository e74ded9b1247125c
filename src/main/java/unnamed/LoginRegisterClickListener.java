/*
 * Passes a click on the register button to LoginAppMain.openRegister; the listener holds only the
 * login screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.LoginAppMain;

/** The register button: opens the registration form. */
public class LoginRegisterClickListener implements View.OnClickListener {

	final LoginAppMain login;

	public LoginRegisterClickListener(LoginAppMain login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		login.openRegister();
	}
}
