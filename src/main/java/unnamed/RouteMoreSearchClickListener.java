/*
 * Forwards a tap on RouteMore's search button to onSearchClick; the listener keeps nothing but the
 * screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteMore;

/**
 * Clicks on the search button of RouteMore: opens RouteSearch with the form.
 */
public class RouteMoreSearchClickListener implements View.OnClickListener {

	private final RouteMore routeMore;

	public RouteMoreSearchClickListener(RouteMore routeMore) {
		this.routeMore = routeMore;
	}

	@Override
	public void onClick(View v) {
		routeMore.onSearchClick();
	}
}
