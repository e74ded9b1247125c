/*
 * Forwards the refresh box's onRefresh to LookAroundMain.onRefresh; the listener holds only the
 * screen.
 */
package unnamed;

import com.veltelix.travel.ui.LookAroundMain;

/**
 * The click-to-refresh box of the nearby wants list: loads the first page again.
 */
public class LookAroundRetryListener implements RefreshListener {

	final LookAroundMain page;

	public LookAroundRetryListener(LookAroundMain page) {
		this.page = page;
	}

	@Override
	public void onRefresh() {
		page.onRefresh();
	}
}
