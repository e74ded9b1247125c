/*
 * Each click calls onTrueNameClick on the UserAuth screen this listener was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.UserAuth;

/**
 * The true-name entry of the auth choice: opens the form of the true-name auth (type 1).
 */
public class TrueNameListener implements View.OnClickListener {

	final UserAuth auth;

	public TrueNameListener(UserAuth auth) {
		this.auth = auth;
	}

	@Override
	public void onClick(View v) {
		auth.onTrueNameClick();
	}
}
