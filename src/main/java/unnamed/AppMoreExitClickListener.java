/*
 * Forwards a tap on the sign-out button to the more tab's logout; the tapped view itself is never
 * read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.AppMore;

/**
 * The sign-out button of the more tab: signs the user out and closes the app.
 */
public class AppMoreExitClickListener implements View.OnClickListener {

	final AppMore appMore;

	public AppMoreExitClickListener(AppMore appMore) {
		this.appMore = appMore;
	}

	@Override
	public void onClick(View v) {
		appMore.logout();
	}
}
