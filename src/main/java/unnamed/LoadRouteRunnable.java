/*
 * Runnable holding one CityDetails_ and calling CityDetails_.callSuperLoadRoute on it when run; it
 * keeps no other state.
 */
package unnamed;

import com.veltelix.travel.ui.route.CityDetails_;

/**
 * Runs CityDetails' loadRoute on the main looper, after CityDetails_ has bound the views (posted
 * from onCreate).
 */
public class LoadRouteRunnable implements Runnable {

	private final CityDetails_ details;

	public LoadRouteRunnable(CityDetails_ details) {
		this.details = details;
	}

	@Override
	public void run() {
		CityDetails_.callSuperLoadRoute(details);
	}
}
