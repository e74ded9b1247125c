/*
 * Calls the same goToLogin as a successful bind, so skipping leaves AppState's user without a
 * phone number set here.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.RegistePhone;

/** The phone screen's skip button: goes on to sign in without a phone number. */
public class RegistePhoneSkipClickListener implements View.OnClickListener {

	final RegistePhone registe;

	public RegistePhoneSkipClickListener(RegistePhone registe) {
		this.registe = registe;
	}

	@Override
	public void onClick(View v) {
		registe.goToLogin();
	}
}
