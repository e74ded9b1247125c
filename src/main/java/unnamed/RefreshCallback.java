/*
 * One retry listener serves two kinds of screen. The constructor sets exactly one of list or book,
 * and onRefresh checks book first.
 */
package unnamed;

import com.veltelix.travel.ui.TravelBookMain;

/**
 * Retry of RefreshView's click-to-refresh box: a list screen (JoinedRoute, PersonalNote) reloads
 * its first page through onRefresh, TravelBookMain loads its entries again.
 */
public class RefreshCallback implements RefreshListener {

	final OnRefreshListener list;
	final TravelBookMain book;

	public RefreshCallback(OnRefreshListener list) {
		this.list = list;
		this.book = null;
	}

	public RefreshCallback(TravelBookMain book) {
		this.list = null;
		this.book = book;
	}

	@Override
	public void onRefresh() {
		// book is null for list screens, so those fall through to list.onRefresh.
		if (book != null) {
			book.loadItems();
		} else {
			list.onRefresh();
		}
	}
}
