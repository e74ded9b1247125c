/*
 * Forwards a tap on RouteSearch's back button to onBackClick; the listener holds only the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteSearch;

/**
 * Clicks on the back button of RouteSearch.
 */
public class RouteSearchBackClickListener implements View.OnClickListener {

	private final RouteSearch routeSearch;

	public RouteSearchBackClickListener(RouteSearch routeSearch) {
		this.routeSearch = routeSearch;
	}

	@Override
	public void onClick(View v) {
		routeSearch.onBackClick();
	}
}
