/*
 * Parses one group's routes, caches them under the group's position, makes them the current
 * children and expands that group. A parse failure goes to ErrorHandler; a request error toasts.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.CityDetails;

import org.json.JSONException;

import java.util.List;

/**
 * Answer of the routes of one group (departure city) of CityDetails: kept for the group, which
 * then opens on them.
 */
public class CityGroupCallback extends LoadCallback {

	private final CityDetails cityDetails;
	private final int groupPosition;

	public CityGroupCallback(CityDetails cityDetails, int groupPosition) {
		this.cityDetails = cityDetails;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onSuccess(String result) {
		try {
			List routes = CityDetails.getDataStore(cityDetails).routes(result);
			// An empty answer still toasts and is then cached and expanded, so the group opens
			// empty.
			if (routes.isEmpty()) {
				Toast.makeText(cityDetails, "没有数据", Toast.LENGTH_SHORT).show();
			}
			// Keyed by list position, so an entry stays right only while the groups keep their
			// order.
			CityDetails.getCachedChildren(cityDetails).put(groupPosition, routes);
			cityDetails.currentChildren = routes;
			// Expanding comes last, after the routes are in place for the adapter to draw.
			cityDetails.routeList.expandGroup(groupPosition);
		} catch (JSONException e) {
			ErrorHandler.showError(cityDetails, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(cityDetails, strMsg, Toast.LENGTH_SHORT).show();
	}
}
