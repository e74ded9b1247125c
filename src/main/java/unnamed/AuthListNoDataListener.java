/*
 * Adapts the auth list's empty-state refresh box to the list's own onRefresh.
 */
package unnamed;

import com.veltelix.travel.ui.auth.AuthList;

/**
 * The click-to-refresh box that the auth list shows when a type has no users: loads the first
 * page again.
 */
public class AuthListNoDataListener implements RefreshListener {

	final AuthList list;

	public AuthListNoDataListener(AuthList list) {
		this.list = list;
	}

	@Override
	public void onRefresh() {
		list.onRefresh();
	}
}
