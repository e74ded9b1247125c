/*
 * Delegates the back tap to RouteCities.onBackClicked, so any extra work on leaving stays in the
 * screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteCities;

/**
 * Clicks on the back button of RouteCities.
 */
public class RouteCitiesBackClickListener implements View.OnClickListener {

	private final RouteCities routeCities;

	public RouteCitiesBackClickListener(RouteCities routeCities) {
		this.routeCities = routeCities;
	}

	@Override
	public void onClick(View v) {
		routeCities.onBackClicked();
	}
}
