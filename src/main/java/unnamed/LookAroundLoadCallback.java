/*
 * Parses a page of wants with the screen's parser and hands it to LookAroundMain; a parse or
 * request failure shows an error, then the shared fail step.
 */
package unnamed;

import com.veltelix.travel.ui.LookAroundMain;

import org.json.JSONException;

import java.util.List;

/**
 * Answer to a page of the nearby wants list: shows it (appended on load-more).
 */
public class LookAroundLoadCallback extends LoadCallback {

	final LookAroundMain main;

	public LookAroundLoadCallback(LookAroundMain main) {
		this.main = main;
	}

	@Override
	public void onSuccess(String result) {
		try {
			List wants = LookAroundMain.getParser(main).parse(result);
			// Only a first-page load stores the page through setItems; on load-more that is
			// skipped and the page goes to applyItems alone.
			if (!LookAroundMain.isLoadingMore(main)) {
				LookAroundMain.setItems(main, wants);
			}
			LookAroundMain.applyItems(main, wants);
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
		// Shows the no-data view and clears both the screen's and the list's load-more flags, so
		// another load can start.
		LookAroundMain.invokeShowNoData(main);
		LookAroundMain.setLoadingMore(main, false);
		main.listView.setLoadingMore(false);
	}
}
