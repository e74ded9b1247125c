/*
 * Wraps RouteMain_.runSetupViews as a Runnable so it can be posted and run later, once onCreate
 * has bound the views.
 */
package unnamed;

import com.veltelix.travel.ui.route.RouteMain_;

/**
 * Runs RouteMain's setupViews on the main looper, after RouteMain_ has bound the views (posted
 * from onCreate).
 */
public class SetupViewsPoster implements Runnable {

	private final RouteMain_ main;

	public SetupViewsPoster(RouteMain_ main) {
		this.main = main;
	}

	@Override
	public void run() {
		RouteMain_.runSetupViews(main);
	}
}
