/*
 * Adapts RefreshListener to PublishedRoute: a retry simply calls the screen's onRefresh, and the
 * screen decides what to reload.
 */
package unnamed;

import com.veltelix.travel.ui.route.PublishedRoute;

/**
 * Retry of the click-to-refresh box shown over PublishedRoute, when the user has no published
 * routes to show: reloads the first page.
 */
public class PublishedRouteRefreshHandler implements RefreshListener {

	private final PublishedRoute publishedRoute;

	public PublishedRouteRefreshHandler(PublishedRoute publishedRoute) {
		this.publishedRoute = publishedRoute;
	}

	@Override
	public void onRefresh() {
		publishedRoute.onRefresh();
	}
}
