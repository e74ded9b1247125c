/*
 * Keeps the screen and makes one call, superLoadDetails, when run. It holds no other state, so the
 * same instance can be posted more than once.
 */
package unnamed;

import com.veltelix.travel.ui.route.RouteDetails_;

/**
 * Runs RouteDetails' loadDetails on the main looper, after RouteDetails_ has bound the views
 * (posted from onCreate).
 */
public class RouteDetailsLoadRunnable implements Runnable {

	private final RouteDetails_ details;

	public RouteDetailsLoadRunnable(RouteDetails_ details) {
		this.details = details;
	}

	@Override
	public void run() {
		details.superLoadDetails();
	}
}
