/*
 * A click on its view calls auth.onDriverAuthClick; the clicked view and any other state are
 * ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.UserAuth;

/**
 * The driver entry of the auth choice: opens the form of the driver auth (type 2).
 */
public class DriverListener implements View.OnClickListener {

	final UserAuth auth;

	public DriverListener(UserAuth auth) {
		this.auth = auth;
	}

	@Override
	public void onClick(View v) {
		auth.onDriverAuthClick();
	}
}
