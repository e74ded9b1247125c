/*
 * Parses one page of joined routes and passes the list to JoinedRoute.onRoutesLoaded.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.JoinedRoute;

import org.json.JSONException;

/**
 * Answer of one page of the routes the user joined: shown by JoinedRoute.
 */
public class RoutesLoadCallback extends LoadCallback {

	private final JoinedRoute joinedRoute;

	public RoutesLoadCallback(JoinedRoute joinedRoute) {
		this.joinedRoute = joinedRoute;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// A fresh RouteDataStore is built for each answer; no parsing state is kept between
			// pages.
			joinedRoute.onRoutesLoaded(new RouteDataStore().routes(result));
		} catch (JSONException e) {
			// On a parse failure onRoutesLoaded is skipped, so the screen keeps its current rows.
			ErrorHandler.showError(joinedRoute, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(joinedRoute, strMsg, Toast.LENGTH_SHORT).show();
	}
}
