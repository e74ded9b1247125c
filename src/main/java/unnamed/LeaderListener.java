/*
 * Passes a click on the leader entry to UserAuth.onLeaderAuthClick; the listener holds only the
 * auth choice screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.UserAuth;

/**
 * The leader entry of the auth choice: opens the form of the tour-leader auth (type 4).
 */
public class LeaderListener implements View.OnClickListener {

	final UserAuth auth;

	public LeaderListener(UserAuth auth) {
		this.auth = auth;
	}

	@Override
	public void onClick(View v) {
		auth.onLeaderAuthClick();
	}
}
