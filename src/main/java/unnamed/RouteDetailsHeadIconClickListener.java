/*
 * Forwards the head icon tap to RouteDetails.openUserCard; the screen decides which user's card
 * opens.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteDetails;

/**
 * Clicks on the owner's head icon on RouteDetails: opens the owner's card.
 */
public class RouteDetailsHeadIconClickListener implements View.OnClickListener {

	private final RouteDetails routeDetails;

	public RouteDetailsHeadIconClickListener(RouteDetails routeDetails) {
		this.routeDetails = routeDetails;
	}

	@Override
	public void onClick(View v) {
		routeDetails.openUserCard();
	}
}
