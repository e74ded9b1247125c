/*
 * Parses each answer into a PageResult and hands it to ContactsMain's static helpers. A parse
 * error and a network error both end in fail(), which shows the load error and clears the
 * load-more flag on the page and on its list.
 */
package unnamed;

import com.veltelix.travel.ui.ContactsMain;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Answer to a page of the friend list or of the user search: shows it (appended on load-more).
 * A first page of friends is also kept, so that leaving the search brings it back.
 */
public class ContactsListCallback extends LoadCallback {

	final ContactsMain main;

	public ContactsListCallback(ContactsMain main) {
		this.main = main;
	}

	@Override
	public void onSuccess(String result) {
		try {
			PageResult page = new PageResult(result);
			ContactsMain.setDataSource(main, page);
			// While searching or loading more, the kept users stay as they were; otherwise a new
			// ArrayList copy of this page's users is stored.
			if (!ContactsMain.isSearching(main) && !ContactsMain.isLoadingMore(main)) {
				ContactsMain.setUsers(main, new ArrayList(page.users));
			}
			ContactsMain.callShowUsers(main, page.users);
		} catch (JSONException e) {
			ErrorHandler.showError(main, e);
			fail();
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		ErrorHandler.showError(main);
		fail();
	}

	private void fail() {
		ContactsMain.callShowLoadError(main);
		ContactsMain.setLoadingMore(main, false);
		main.listView.setLoadingMore(false);
	}
}
