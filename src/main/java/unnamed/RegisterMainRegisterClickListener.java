/*
 * Forwards the tap to RegisterMain.onRegisterClick. This listener keeps no state besides the
 * screen and ignores the clicked view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.RegisterMain;

/** The registration form's register button: checks the form and registers the account. */
public class RegisterMainRegisterClickListener implements View.OnClickListener {

	final RegisterMain register;

	public RegisterMainRegisterClickListener(RegisterMain register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {
		register.onRegisterClick();
	}
}
