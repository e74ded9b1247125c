/*
 * Forwards the tap to RegistePhone.onRegisterClick; reading and checking the typed number is left
 * to that method.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.RegistePhone;

/** The phone screen's bind button: binds the phone number typed in. */
public class RegistePhoneBindClickListener implements View.OnClickListener {

	final RegistePhone registe;

	public RegistePhoneBindClickListener(RegistePhone registe) {
		this.registe = registe;
	}

	@Override
	public void onClick(View v) {
		registe.onRegisterClick();
	}
}
