/*
 * Forwards a tap on the invite entry to the more tab's openInviteContacts; the tapped view itself
 * is never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.AppMore;

/**
 * The invite entry of the more tab: opens InviteContacts.
 */
public class AppMoreInviteClickListener implements View.OnClickListener {

	final AppMore appMore;

	public AppMoreInviteClickListener(AppMore appMore) {
		this.appMore = appMore;
	}

	@Override
	public void onClick(View v) {
		appMore.openInviteContacts();
	}
}
