/*
 * Passes each refresh event straight to the SameWantPerson page it was built with, and keeps no
 * state besides that page.
 */
package unnamed;

import com.veltelix.travel.ui.SameWantPerson;

/**
 * The click-to-refresh box of the same-want list: loads the first page again.
 */
public class SameWantRefreshListener implements RefreshListener {

	final SameWantPerson page;

	public SameWantRefreshListener(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public void onRefresh() {
		page.onRefresh();
	}
}
