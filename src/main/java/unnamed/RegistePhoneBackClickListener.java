/*
 * Forwards the back tap to RegistePhone.showExitDialog, so leaving is confirmed by the screen
 * rather than done directly here.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.RegistePhone;

/** The phone screen's back button: asks whether to leave the app. */
public class RegistePhoneBackClickListener implements View.OnClickListener {

	final RegistePhone registe;

	public RegistePhoneBackClickListener(RegistePhone registe) {
		this.registe = registe;
	}

	@Override
	public void onClick(View v) {
		registe.showExitDialog();
	}
}
