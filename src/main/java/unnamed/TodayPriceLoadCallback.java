/*
 * Parses the answer into rooms through the page's helper, stores them on the page's commonModel
 * and refreshes the adapter. A parse failure goes through onError, so it shows the same toast as a
 * failed request.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.bnb.TodayPrice;

import org.json.JSONException;

/**
 * Receives a hotel's rooms with today's prices and shows them on the today's-price screen.
 */
public class TodayPriceLoadCallback extends LoadCallback {

	final TodayPrice page;

	public TodayPriceLoadCallback(TodayPrice page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// The rooms are stored before refreshAdapter runs, so the refresh sees the new list.
			page.commonModel.todayList = TodayPrice.getHelper(page).rooms(result);
			TodayPrice.refreshAdapter(page);
		} catch (JSONException e) {
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(page, strMsg, Toast.LENGTH_SHORT).show();
	}
}
