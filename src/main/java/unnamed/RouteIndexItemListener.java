/*
 * Holds only a final RouteIndex reference, and this class body declares no methods.
 */
package unnamed;

import com.veltelix.travel.ui.route.RouteIndex;

/**
 * RouteIndex's GridItemListener, given to both hot-city adapters; it holds the screen whose grids
 * they fill.
 */
public class RouteIndexItemListener implements GridItemListener {

	final RouteIndex routeIndex;

	public RouteIndexItemListener(RouteIndex routeIndex) {
		this.routeIndex = routeIndex;
	}
}
