/*
 * Forwards the tap to RouteCities.sortByCity; the ordering and any reload are done by the screen,
 * not by this listener.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteCities;

/**
 * Clicks on the "city" sort button of RouteCities.
 */
public class RouteCitiesSortCityClickListener implements View.OnClickListener {

	private final RouteCities routeCities;

	public RouteCitiesSortCityClickListener(RouteCities routeCities) {
		this.routeCities = routeCities;
	}

	@Override
	public void onClick(View v) {
		routeCities.sortByCity();
	}
}
