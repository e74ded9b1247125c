/*
 * Forwards a tap on the title bar button to RouteIndex.openPublished. The listener keeps no state
 * of its own.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteIndex;

/**
 * Clicks on the title bar's "行程" button of RouteIndex: opens the user's published routes.
 */
public class RouteIndexPublishedClickListener implements View.OnClickListener {

	private final RouteIndex routeIndex;

	public RouteIndexPublishedClickListener(RouteIndex routeIndex) {
		this.routeIndex = routeIndex;
	}

	@Override
	public void onClick(View v) {
		routeIndex.openPublished();
	}
}
