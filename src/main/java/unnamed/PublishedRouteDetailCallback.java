/*
 * Handles the server's answer to deleting a route. The response body is never read; only whether
 * the call succeeded matters.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.PublishedRoute;

/**
 * Answer of deleting one of the user's routes (RouteListLoader.deleteRoute): PublishedRoute
 * reloads its list.
 */
public class PublishedRouteDetailCallback extends LoadCallback {

	private final PublishedRoute publishedRoute;

	public PublishedRouteDetailCallback(PublishedRoute publishedRoute) {
		this.publishedRoute = publishedRoute;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(publishedRoute, "行程已删除", Toast.LENGTH_SHORT).show();
		// Reloads from the server rather than removing the row locally, so the list shows what the
		// server now holds.
		publishedRoute.onRefresh();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// On failure the list is left as it was and only the server's message is shown.
		Toast.makeText(publishedRoute, strMsg, Toast.LENGTH_SHORT).show();
	}
}
