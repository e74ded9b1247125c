/*
 * Passes a click on the guide entry to UserAuth.onLvyouAuthClick; the listener holds only the auth
 * choice screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.UserAuth;

/**
 * The guide entry of the auth choice: opens the form of the guide auth (type 3).
 */
public class LvyouListener implements View.OnClickListener {

	final UserAuth auth;

	public LvyouListener(UserAuth auth) {
		this.auth = auth;
	}

	@Override
	public void onClick(View v) {
		auth.onLvyouAuthClick();
	}
}
