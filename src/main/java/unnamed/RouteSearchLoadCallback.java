/*
 * Parses one page of found routes and passes it to RouteSearch.displayList. The screen's data
 * store is created on the first answer and kept for later pages.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.RouteSearch;

import org.json.JSONException;

/**
 * Answer of one page of found routes: shown by RouteSearch.
 */
public class RouteSearchLoadCallback extends LoadCallback {

	private final RouteSearch routeSearch;

	public RouteSearchLoadCallback(RouteSearch routeSearch) {
		this.routeSearch = routeSearch;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// The store is created lazily on the first answer and then reused for every later
			// page.
			if (RouteSearch.getDataSource(routeSearch) == null) {
				RouteSearch.setDataSource(routeSearch, new RouteDataStore());
			}
			// When routes() throws, displayList is not called and the results already shown stay.
			routeSearch.displayList(RouteSearch.getDataSource(routeSearch).routes(result));
		} catch (JSONException e) {
			ErrorHandler.showError(routeSearch, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(routeSearch, strMsg, Toast.LENGTH_SHORT).show();
	}
}
