/*
 * Forwards the back tap to RegisterMain.returnToLogin, so what happens to the typed form is
 * decided there, not here.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.RegisterMain;

/** The registration form's back button: returns to the login screen. */
public class RegisterMainBackClickListener implements View.OnClickListener {

	final RegisterMain register;

	public RegisterMainBackClickListener(RegisterMain register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {
		register.returnToLogin();
	}
}
