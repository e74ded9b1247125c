/*
 * Forwards a tap on RouteSearch's date field to onPickDateClick, which opens the picker.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteSearch;

/**
 * Clicks on the date field of RouteSearch: opens the date picker.
 */
public class RouteSearchTimeClickListener implements View.OnClickListener {

	private final RouteSearch routeSearch;

	public RouteSearchTimeClickListener(RouteSearch routeSearch) {
		this.routeSearch = routeSearch;
	}

	@Override
	public void onClick(View v) {
		routeSearch.onPickDateClick();
	}
}
