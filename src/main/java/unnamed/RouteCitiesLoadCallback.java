/*
 * Parses each page answer through the screen's shared RouteDataStore and passes the routes to
 * displayCities.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.RouteCities;

import org.json.JSONException;

/**
 * Answer of one page of a city's routes: shown by RouteCities (first page replaces, later pages
 * append).
 */
public class RouteCitiesLoadCallback extends LoadCallback {

	private final RouteCities routeCities;

	public RouteCitiesLoadCallback(RouteCities routeCities) {
		this.routeCities = routeCities;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// The store is created on the first answer and kept on the screen, so later pages
			// reuse it.
			if (routeCities.dataStore == null) {
				routeCities.dataStore = new RouteDataStore();
			}
			routeCities.displayCities(routeCities.dataStore.routes(result));
		} catch (JSONException e) {
			// A bad body shows the parse error, and nothing is displayed for that page.
			ErrorHandler.showError(routeCities, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(routeCities, strMsg, Toast.LENGTH_SHORT).show();
	}
}
