/*
 * Forwards a click on the search button to RouteIndex.search; the clicked view is ignored and the
 * form's values are read by RouteIndex itself.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteIndex;

/**
 * Clicks on the search button of RouteIndex: opens RouteSearch with the form's cities and date.
 */
public class SearchClickListener implements View.OnClickListener {

	private final RouteIndex routeIndex;

	public SearchClickListener(RouteIndex routeIndex) {
		this.routeIndex = routeIndex;
	}

	@Override
	public void onClick(View v) {
		routeIndex.search();
	}
}
