/*
 * Passes a row tap on RouteCities to openCityRoutes with the row position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.route.RouteCities;

/**
 * Taps on a route on RouteCities: opens its details.
 */
public class RouteCitiesItemClickListener implements AdapterView.OnItemClickListener {

	private final RouteCities routeCities;

	public RouteCitiesItemClickListener(RouteCities routeCities) {
		this.routeCities = routeCities;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only position is used, and it must index the same list the screen displays.
		routeCities.openCityRoutes(position);
	}
}
