/*
 * Parses one page of city counts and gives it to RouteMore to display. The screen's data store is
 * created on the first answer and reused afterwards.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.RouteMore;

import org.json.JSONException;

/**
 * Answer of one page of departure or destination cities: shown by RouteMore.
 */
public class RouteMoreLoadCallback extends LoadCallback {

	private final RouteMore routeMore;

	public RouteMoreLoadCallback(RouteMore routeMore) {
		this.routeMore = routeMore;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// The store is created lazily on the first answer and then kept on the screen.
			if (routeMore.dataSource == null) {
				routeMore.dataSource = new RouteDataStore();
			}
			// When cities() throws, displayList is not called and the list shown stays unchanged.
			RouteMore.displayList(routeMore, routeMore.dataSource.cities(result));
		} catch (JSONException e) {
			ErrorHandler.showError(routeMore, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(routeMore, strMsg, Toast.LENGTH_SHORT).show();
	}
}
