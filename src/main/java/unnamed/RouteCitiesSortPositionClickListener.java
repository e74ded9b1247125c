/*
 * Forwards the tap to RouteCities.sortByPosition; this listener ignores the clicked view and
 * leaves all ordering work to the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteCities;

/**
 * Clicks on the "position" sort button of RouteCities.
 */
public class RouteCitiesSortPositionClickListener implements View.OnClickListener {

	private final RouteCities routeCities;

	public RouteCitiesSortPositionClickListener(RouteCities routeCities) {
		this.routeCities = routeCities;
	}

	@Override
	public void onClick(View v) {
		routeCities.sortByPosition();
	}
}
