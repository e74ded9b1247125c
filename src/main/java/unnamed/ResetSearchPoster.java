/*
 * Holds a RouteMain_ and, when run, passes it to the static RouteMain_.runResetSearch; it keeps no
 * other state.
 */
package unnamed;

import com.veltelix.travel.ui.route.RouteMain_;

/**
 * Runs RouteMain's resetSearch on the main looper, as RouteMain_ posts it.
 */
public class ResetSearchPoster implements Runnable {

	private final RouteMain_ main;

	public ResetSearchPoster(RouteMain_ main) {
		this.main = main;
	}

	@Override
	public void run() {
		RouteMain_.runResetSearch(main);
	}
}
