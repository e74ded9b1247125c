/*
 * Parses one page of the same-want list with NearbyUserParser and hands it to
 * SameWantPerson.showWants, passing null on any failure.
 */
package unnamed;

import com.veltelix.travel.ui.SameWantPerson;

import org.json.JSONException;

/**
 * Answer to a page of the same-want list: shows it (appended on load-more); a failure shows the
 * list's click-to-refresh box as an empty answer does.
 */
public class SameWantListCallback extends LoadCallback {

	final SameWantPerson page;

	public SameWantListCallback(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		try {
			page.showWants(new NearbyUserParser().parse(result));
		} catch (JSONException e) {
			ErrorHandler.showError(page, e);
			// After the parse error is shown, null goes to showWants, so the list reacts the same
			// way as on a network failure.
			page.showWants(null);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// The failure's message is dropped; null alone tells the screen that the load failed.
		page.showWants(null);
	}
}
