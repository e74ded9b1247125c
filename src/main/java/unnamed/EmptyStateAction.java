/*
 * Holds the RouteMain passed in and forwards each onRefresh to it unchanged, with no state of its
 * own.
 */
package unnamed;

import com.veltelix.travel.ui.route.RouteMain;

/**
 * Retry of the click-to-refresh box shown over RouteMain, when there are no routes to show:
 * reloads the first page.
 */
public class EmptyStateAction implements RefreshListener {

	private final RouteMain routeMain;

	public EmptyStateAction(RouteMain routeMain) {
		this.routeMain = routeMain;
	}

	@Override
	public void onRefresh() {
		routeMain.onRefresh();
	}
}
