/*
 * On success the answer becomes a TravelDataHolder, whose books are stored and then shown through
 * TravelBookMain's static helpers. callShowItems is handed getItems, so setItems must run first.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.TravelBookMain;

import org.json.JSONException;

/**
 * Answer of the travel guide (TravelBookFetcher): TravelBookMain keeps it and shows its entries; a
 * failure is told in a toast and leaves the click-to-refresh box.
 */
public class FetchCallback extends LoadCallback {

	final TravelBookMain main;

	public FetchCallback(TravelBookMain main) {
		this.main = main;
	}

	@Override
	public void onSuccess(String result) {
		try {
			TravelDataHolder holder = JsonFields.object(TravelDataHolder.class, result);
			TravelBookMain.setDataHolder(main, holder);
			TravelBookMain.setItems(main, holder.books);
			TravelBookMain.callShowItems(main, TravelBookMain.getItems(main));
		} catch (JSONException e) {
			// A parse error goes to onError with a fixed message, so it also shows a toast and
			// calls callClearAndReload.
			onError(e, "数据有误");
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(main, strMsg, Toast.LENGTH_SHORT).show();
		// Runs for network and parse failures alike, after the toast.
		TravelBookMain.callClearAndReload(main);
	}
}
