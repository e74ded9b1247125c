/*
 * The tap calls RouteDetails.openJoinedPersons; no chat is started here, and the clicked view is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.RouteDetails;

/**
 * Clicks on the button of RouteDetails that opens the people who joined the route (JoinedPerson).
 */
public class RouteDetailsChatClickListener implements View.OnClickListener {

	private final RouteDetails routeDetails;

	public RouteDetailsChatClickListener(RouteDetails routeDetails) {
		this.routeDetails = routeDetails;
	}

	@Override
	public void onClick(View v) {
		routeDetails.openJoinedPersons();
	}
}
