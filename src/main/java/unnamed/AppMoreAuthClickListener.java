/*
 * Forwards a tap on the authentication entry to the more tab's openAuth; the tapped view itself is
 * never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.AppMore;

/**
 * The authentication entry of the more tab: opens UserAuth (once a phone number is bound).
 */
public class AppMoreAuthClickListener implements View.OnClickListener {

	final AppMore appMore;

	public AppMoreAuthClickListener(AppMore appMore) {
		this.appMore = appMore;
	}

	@Override
	public void onClick(View v) {
		appMore.openAuth();
	}
}
