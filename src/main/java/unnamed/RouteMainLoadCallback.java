/*
 * Turns one page of destination cities into RouteMain's list and renders it. The screen's data
 * store is created on the first answer and reused for later ones.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.RouteMain;

import org.json.JSONException;

/**
 * Answer of one page of destinations (all of them, or those found by the inline search): shown
 * by RouteMain.
 */
public class RouteMainLoadCallback extends LoadCallback {

	private final RouteMain routeMain;

	public RouteMainLoadCallback(RouteMain routeMain) {
		this.routeMain = routeMain;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// The store is created lazily here and kept on the screen, so every later page parses
			// with the same instance.
			if (RouteMain.getDataStore(routeMain) == null) {
				RouteMain.setDataStore(routeMain, new RouteDataStore());
			}
			// The parsed list is stored on the screen first and then rendered from what is stored,
			// so the screen's list and the displayed rows match.
			RouteMain.setRoutes(routeMain, RouteMain.getDataStore(routeMain).cities(result));
			RouteMain.renderRoutesFor(routeMain, RouteMain.getRoutes(routeMain));
		} catch (JSONException e) {
			// When cities() throws, setRoutes is skipped and the previously stored routes stay as
			// they were.
			ErrorHandler.showError(routeMain, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(routeMain, strMsg, Toast.LENGTH_SHORT).show();
	}
}
