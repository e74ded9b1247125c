/*
 * Relays a tap on its view to onBackClick of the UserAuth screen it holds, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.UserAuth;

/**
 * The back button of the auth choice: leaves the screen.
 */
public class UserAuthBackListener implements View.OnClickListener {

	final UserAuth auth;

	public UserAuthBackListener(UserAuth auth) {
		this.auth = auth;
	}

	@Override
	public void onClick(View v) {
		auth.onBackClick();
	}
}
