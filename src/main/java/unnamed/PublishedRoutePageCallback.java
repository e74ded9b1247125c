/*
 * Parses a page answer into TripRequest objects with a new RouteDataStore and hands them to
 * PublishedRoute.displayRoutes.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.PublishedRoute;

import org.json.JSONException;

/**
 * Answer of one page of the user's published routes: shown by PublishedRoute.
 */
public class PublishedRoutePageCallback extends LoadCallback {

	private final PublishedRoute publishedRoute;

	public PublishedRoutePageCallback(PublishedRoute publishedRoute) {
		this.publishedRoute = publishedRoute;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// If the body is not the expected JSON list, nothing is displayed and the parse error
			// is shown instead.
			publishedRoute.displayRoutes(new RouteDataStore().routes(result));
		} catch (JSONException e) {
			ErrorHandler.showError(publishedRoute, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// Network or server failures only show the message, and the list keeps its current rows.
		Toast.makeText(publishedRoute, strMsg, Toast.LENGTH_SHORT).show();
	}
}
