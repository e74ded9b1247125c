/*
 * Bridges a row's delete action to the server. The route is identified by its createdTime, and the
 * answer goes to a new PublishedRouteDetailCallback bound to the same screen.
 */
package unnamed;

import com.veltelix.travel.ui.route.PublishedRoute;

/**
 * PublishedRoute's AddRouteListener: deletes the route on the server; PublishedRouteDetailCallback
 * then reloads the list.
 */
public class PublishedRouteItemListener implements AddRouteListener {

	private final PublishedRoute publishedRoute;

	public PublishedRouteItemListener(PublishedRoute publishedRoute) {
		this.publishedRoute = publishedRoute;
	}

	@Override
	public void onDelete(TripRequest route) {
		// A new loader is made for each delete, and nothing is removed from the list until the
		// server answers.
		new RouteListLoader().deleteRoute(route.createdTime,
				new PublishedRouteDetailCallback(publishedRoute));
	}
}
