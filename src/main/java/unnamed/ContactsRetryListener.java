/*
 * Bridges the RefreshListener callback to ContactsMain.onRefresh, holding only the page passed at
 * construction.
 */
package unnamed;

import com.veltelix.travel.ui.ContactsMain;

/**
 * The click-to-refresh box of the friend list: loads the first page again.
 */
public class ContactsRetryListener implements RefreshListener {

	final ContactsMain page;

	public ContactsRetryListener(ContactsMain page) {
		this.page = page;
	}

	@Override
	public void onRefresh() {
		page.onRefresh();
	}
}
