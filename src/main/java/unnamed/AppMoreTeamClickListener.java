/*
 * Forwards a tap on the teams entry to the more tab's openTeamList; the tapped view itself is
 * never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.AppMore;

/**
 * The "my teams" entry of the more tab: opens TeamList.
 */
public class AppMoreTeamClickListener implements View.OnClickListener {

	final AppMore appMore;

	public AppMoreTeamClickListener(AppMore appMore) {
		this.appMore = appMore;
	}

	@Override
	public void onClick(View v) {
		appMore.openTeamList();
	}
}
