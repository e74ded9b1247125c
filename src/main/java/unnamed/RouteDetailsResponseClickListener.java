/*
 * Forwards the tap to RouteDetails.onResponseClicked; the clicked view is ignored, and the
 * listener holds nothing but the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteDetails;

/**
 * Clicks on the response button of RouteDetails: joins the route.
 */
public class RouteDetailsResponseClickListener implements View.OnClickListener {

	private final RouteDetails routeDetails;

	public RouteDetailsResponseClickListener(RouteDetails routeDetails) {
		this.routeDetails = routeDetails;
	}

	@Override
	public void onClick(View v) {
		routeDetails.onResponseClicked();
	}
}
