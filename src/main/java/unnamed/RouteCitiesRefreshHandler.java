/*
 * Adapts RefreshListener to RouteCities: a retry tap calls the screen's onRefresh, which chooses
 * what to reload.
 */
package unnamed;

import com.veltelix.travel.ui.route.RouteCities;

/**
 * Retry of the click-to-refresh box shown over RouteCities, when a city has no routes to show:
 * reloads the first page.
 */
public class RouteCitiesRefreshHandler implements RefreshListener {

	private final RouteCities routeCities;

	public RouteCitiesRefreshHandler(RouteCities routeCities) {
		this.routeCities = routeCities;
	}

	@Override
	public void onRefresh() {
		routeCities.onRefresh();
	}
}
