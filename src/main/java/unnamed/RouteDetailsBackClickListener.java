/*
 * Delegates the back tap to RouteDetails.onBackClicked; the clicked view is ignored, and closing
 * is left to the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteDetails;

/**
 * Clicks on the back button of RouteDetails.
 */
public class RouteDetailsBackClickListener implements View.OnClickListener {

	private final RouteDetails routeDetails;

	public RouteDetailsBackClickListener(RouteDetails routeDetails) {
		this.routeDetails = routeDetails;
	}

	@Override
	public void onClick(View v) {
		routeDetails.onBackClicked();
	}
}
