/*
 * Forwards the tap to RouteCities.sortBySex; the screen does the ordering, and this listener holds
 * nothing but the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteCities;

/**
 * Clicks on the "sex" sort button of RouteCities.
 */
public class RouteCitiesSortSexClickListener implements View.OnClickListener {

	private final RouteCities routeCities;

	public RouteCitiesSortSexClickListener(RouteCities routeCities) {
		this.routeCities = routeCities;
	}

	@Override
	public void onClick(View v) {
		routeCities.sortBySex();
	}
}
