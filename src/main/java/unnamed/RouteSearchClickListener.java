/*
 * Forwards a tap on RouteMain's inline search button to the screen's onSearchClick.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteMain;

/**
 * Clicks on the inline search button of RouteMain.
 */
public class RouteSearchClickListener implements View.OnClickListener {

	private final RouteMain routeMain;

	public RouteSearchClickListener(RouteMain routeMain) {
		this.routeMain = routeMain;
	}

	@Override
	public void onClick(View v) {
		routeMain.onSearchClick();
	}
}
