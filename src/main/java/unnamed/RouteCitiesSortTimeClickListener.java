/*
 * Forwards the tap to RouteCities.sortByTime; the ordering and any reload happen in the screen,
 * and the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteCities;

/**
 * Clicks on the "time" sort button of RouteCities.
 */
public class RouteCitiesSortTimeClickListener implements View.OnClickListener {

	private final RouteCities routeCities;

	public RouteCitiesSortTimeClickListener(RouteCities routeCities) {
		this.routeCities = routeCities;
	}

	@Override
	public void onClick(View v) {
		routeCities.sortByTime();
	}
}
