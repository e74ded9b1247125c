/*
 * Forwards the tab click to PublishedRoute.openJoinedRoutes. The clicked view is ignored, so all
 * behaviour lives in the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.PublishedRoute;

/**
 * Clicks on the "joined" tab of PublishedRoute: opens the routes the user joined.
 */
public class PublishedRouteJoinedClickListener implements View.OnClickListener {

	private final PublishedRoute publishedRoute;

	public PublishedRouteJoinedClickListener(PublishedRoute publishedRoute) {
		this.publishedRoute = publishedRoute;
	}

	@Override
	public void onClick(View v) {
		publishedRoute.openJoinedRoutes();
	}
}
