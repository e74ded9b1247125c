/*
 * Parses the answer of the hot-cities request into the screen's data and binds the screen's
 * adapters from it; a parse or network failure shows an error instead.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.RouteIndex;

import org.json.JSONException;

/**
 * Answer of the hot cities (RouteListLoader.load): fills RouteIndex's two grids.
 */
public class RouteIndexLoadCallback extends LoadCallback {

	private final RouteIndex routeIndex;

	public RouteIndexLoadCallback(RouteIndex routeIndex) {
		this.routeIndex = routeIndex;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// The parsed data is kept on the screen before binding, so it outlives this callback
			// and can be read again later.
			routeIndex.routeIndexData = routeIndex.routeDataStore.indexData(result);
			routeIndex.bindAdapters(routeIndex.routeIndexData);
		} catch (JSONException e) {
			// If indexData throws, the assignment above never runs, so routeIndexData keeps its
			// earlier value and nothing is rebound.
			ErrorHandler.showError(routeIndex, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// Only the failure's message is shown; the screen keeps whatever it showed before.
		Toast.makeText(routeIndex, strMsg, Toast.LENGTH_SHORT).show();
	}
}
