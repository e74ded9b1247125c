/*
 * Passes a click on the forgotten-password link to LoginAppMain.forgetPassword; the listener holds
 * only the login screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.LoginAppMain;

/** The forgotten-password link: asks the server to reset the password of the account typed in. */
public class LoginForgetPassClickListener implements View.OnClickListener {

	final LoginAppMain login;

	public LoginForgetPassClickListener(LoginAppMain login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		login.forgetPassword();
	}
}
