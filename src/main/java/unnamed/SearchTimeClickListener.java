/*
 * Forwards a click on the date field to RouteIndex.showDatePicker; the clicked view is ignored and
 * the picked date is handled by RouteIndex.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteIndex;

/**
 * Clicks on the date field of RouteIndex's search form: opens the date picker.
 */
public class SearchTimeClickListener implements View.OnClickListener {

	private final RouteIndex routeIndex;

	public SearchTimeClickListener(RouteIndex routeIndex) {
		this.routeIndex = routeIndex;
	}

	@Override
	public void onClick(View v) {
		routeIndex.showDatePicker();
	}
}
