/*
 * Runs the raw response through the list's helper and then into onHotelsLoaded. onStart hides the
 * static RefreshView before each request.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.bnb.HotelList;

import org.json.JSONException;

/**
 * Hides the refresh box as a load starts, receives a page of the hotel list and hands the hotels to
 * the list; a failure shows its message, ends the loading and gives back the page that load-more
 * had counted.
 */
public class HotelListLoadCallback extends LoadCallback {

	final HotelList list;

	public HotelListLoadCallback(HotelList list) {
		this.list = list;
	}

	@Override
	public void onStart() {
		RefreshView.hideView();
	}

	@Override
	public void onSuccess(String result) {
		try {
			HotelList.onHotelsLoaded(list, HotelList.getHelper(list).hotels(result));
		} catch (JSONException e) {
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(list, strMsg, Toast.LENGTH_SHORT).show();
		// The page index is stepped back only while a load is marked in progress. For example, a
		// failed load of page 3 leaves the index at 2, so the next load-more asks for page 3
		// again.
		if (HotelList.isLoading(list)) {
			HotelList.setPageIndex(list, HotelList.getPageIndex(list) - 1);
		}
		HotelList.setLoading(list, false);
		list.listView.setLoadingMore(false);
		list.listView.onRefreshComplete();
	}
}
