/*
 * Forwards a tap on the friends entry to the more tab's openContacts; the tapped view itself is
 * never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.AppMore;

/**
 * The friends entry of the more tab: opens ContactsMain.
 */
public class AppMoreFriendListClickListener implements View.OnClickListener {

	final AppMore appMore;

	public AppMoreFriendListClickListener(AppMore appMore) {
		this.appMore = appMore;
	}

	@Override
	public void onClick(View v) {
		appMore.openContacts();
	}
}
