/*
 * Forwards a tap on RouteMore's back button to onBackClick; the listener holds only the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteMore;

/**
 * Clicks on the back button of RouteMore.
 */
public class RouteMoreBackClickListener implements View.OnClickListener {

	private final RouteMore routeMore;

	public RouteMoreBackClickListener(RouteMore routeMore) {
		this.routeMore = routeMore;
	}

	@Override
	public void onClick(View v) {
		routeMore.onBackClick();
	}
}
