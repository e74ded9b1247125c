/*
 * Wraps one call, superShowRouteTab on PublishedRoute_, in a Runnable so it can be posted and run
 * later instead of inside onCreate.
 */
package unnamed;

import com.veltelix.travel.ui.route.PublishedRoute_;

/**
 * Runs PublishedRoute's showRouteTab on the main looper, after PublishedRoute_ has bound the views
 * (posted from onCreate).
 */
public class PublishedRouteShowTabRunnable implements Runnable {

	private final PublishedRoute_ publishedRoute;

	public PublishedRouteShowTabRunnable(PublishedRoute_ publishedRoute) {
		this.publishedRoute = publishedRoute;
	}

	@Override
	public void run() {
		publishedRoute.superShowRouteTab();
	}
}
