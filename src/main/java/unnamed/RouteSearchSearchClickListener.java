/*
 * Forwards a tap on RouteSearch's search button to onSearchClick, which searches again with the
 * form's current values.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteSearch;

/**
 * Clicks on the search button of RouteSearch: searches again with the form.
 */
public class RouteSearchSearchClickListener implements View.OnClickListener {

	private final RouteSearch routeSearch;

	public RouteSearchSearchClickListener(RouteSearch routeSearch) {
		this.routeSearch = routeSearch;
	}

	@Override
	public void onClick(View v) {
		routeSearch.onSearchClick();
	}
}
