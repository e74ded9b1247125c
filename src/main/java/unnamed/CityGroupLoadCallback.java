/*
 * Parses the groups and stores them on CityDetails. It then builds a fresh adapter with the
 * screen's expand listener and sets it, with the group click listener, on the list. A parse
 * failure goes to ErrorHandler; a request error toasts.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.CityDetails;

import org.json.JSONException;

import java.util.List;

/**
 * Answer of a destination's route groups (departure cities): CityDetails' list shows them, each
 * group opening to its routes when tapped.
 */
public class CityGroupLoadCallback extends LoadCallback {

	private final CityDetails cityDetails;

	public CityGroupLoadCallback(CityDetails cityDetails) {
		this.cityDetails = cityDetails;
	}

	@Override
	public void onSuccess(String result) {
		try {
			List groups = CityDetails.getDataStore(cityDetails).groups(result);
			// An empty answer toasts but still installs an adapter, so the list shows no groups
			// rather than the old ones.
			if (groups.isEmpty()) {
				Toast.makeText(cityDetails, "没有数据", Toast.LENGTH_SHORT).show();
			}
			CityDetails.setGroups(cityDetails, groups);
			CityDetails.setAdapter(cityDetails, new CityDetailsExpandableAdapter(cityDetails, groups,
					CityDetails.getExpandListener(cityDetails)));
			// The adapter is read back through getAdapter, so the list gets the one just stored.
			cityDetails.routeList.setAdapter(CityDetails.getAdapter(cityDetails));
			cityDetails.routeList.setOnGroupClickListener(CityDetails.getGroupClickListener(cityDetails));
		} catch (JSONException e) {
			ErrorHandler.showError(cityDetails, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(cityDetails, strMsg, Toast.LENGTH_SHORT).show();
	}
}
